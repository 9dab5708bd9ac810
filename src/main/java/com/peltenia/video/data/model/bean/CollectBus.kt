/*
 * Pairs an integer id with a collect flag, and both fields can be changed after construction.
 */
package com.peltenia.video.data.model.bean

class CollectBus(
    var id: Int,
    var collect: Boolean
)
