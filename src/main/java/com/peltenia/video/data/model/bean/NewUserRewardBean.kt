/*
 * Pairs a cash amount with a whole-number ingot count, Serializable.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class NewUserRewardBean(
    val newUserCash: Double,
    val newUserYuanBao: Int
) : Serializable
