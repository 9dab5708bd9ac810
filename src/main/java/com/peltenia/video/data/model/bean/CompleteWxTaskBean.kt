/*
 * Holds a single read-only wxMoneyHave value as a Double, while CommonUserInfo keeps its own
 * wxMoneyHave as a String.
 */
package com.peltenia.video.data.model.bean

class CompleteWxTaskBean(
    val wxMoneyHave: Double
)
