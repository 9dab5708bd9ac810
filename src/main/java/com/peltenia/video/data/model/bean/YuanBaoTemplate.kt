package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The ingot withdrawal's rules: ingots per yuan, and the smallest and largest amount (yuan).
 */
data class YuanBaoTemplate(
    val yuanBaoExchangeRate: Int,
    val extractMinAmount: Double,
    val extractMaxAmount: Double
) : Serializable
