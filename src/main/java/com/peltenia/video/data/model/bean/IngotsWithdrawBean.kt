/*
 * Holds the user's cash and ingot balances plus a template as one Serializable value.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class IngotsWithdrawBean(
    //用户拥有的现金
    val userHaveCashNum: Double,
    //用户拥有的元宝
    val userHaveYuanBaoNum: Int,
    //能交换的元宝
    val canExtractYuanBaoNum: Double,
    val yuanBaoTemplate: YuanBaoTemplate
) : Serializable
