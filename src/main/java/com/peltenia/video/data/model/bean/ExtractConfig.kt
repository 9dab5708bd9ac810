/*
 * Holds one withdrawal option: its entry conditions, amount, random range, sort and display text,
 * as a Serializable value.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * Only received and selected are var, so they can change after construction.
 */
data class ExtractConfig(
    val answerCondition: Int,
    val continuityLoginDayCondition: Int,
    //提取条件
    val extractCondition: Int,
    //提取的元宝数量
    val money: Double,
    val type: Int,
    //随机最大值
    val randomMax: Double,
    //随机最小值
    val randomMin: Double,
    //进度
    val showProgress: Int,
    val sort: Int,
    //下标
    val subscript: String?,
    //提取单标题
    val title: String,
    val userLevelCondition: Int,
    val id: Int,
    var received: Boolean,
    var selected: Boolean,
) : Serializable
