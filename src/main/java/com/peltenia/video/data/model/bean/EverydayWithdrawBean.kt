/*
 * Holds one daily withdrawal entry as a Serializable value; its var fields can be changed in
 * place.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class EverydayWithdrawBean(
    var currentNum: Int,
    var limitNum: Int,
    val id: Int,
    val addAmount: Int,
    val taskExtractCountdown: Long,
    var receiveTime: Long,
    var status: Int,
    var currentMoney: Double,
) : Serializable
