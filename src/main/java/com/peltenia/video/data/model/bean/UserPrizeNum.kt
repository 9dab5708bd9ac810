package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * How many prizes of one lottery prize config (id) the user has drawn.
 */
data class UserPrizeNum(
    val id: Int,
    val num: Int
) : Serializable
