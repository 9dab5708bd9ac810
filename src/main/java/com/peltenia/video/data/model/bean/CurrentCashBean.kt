package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 当前现金bean
 */

data class CurrentCashBean(
    val money: Double,
    var isRefresh: Boolean
) : Serializable
