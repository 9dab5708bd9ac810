/*
 * Holds one prize-draw configuration tied to answering questions and is marked Serializable. Five
 * fields are var and can be updated after the draw, and magicNum defaults to 31 when omitted.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class AnswerExtractConfig(
    val answerConditions: List<Int>, //  答题条件    第一个或者都相同: 0未满足，1可抽奖，2已抽取
    val answerConditionsLoopSwitch: Int,
    val id: Int,
    val name: String,
    val prizeConfigId: Int,
    var prizeMaterial: String,
    var prizeType: Int,
    val score: List<Int>,
    val scoreLoopSwitch: Int,
    val sort: Double,
    val winningAmount: List<Double>,
    val winningRate: Double,
    val yuanBaoNum: List<Int>,
    val yuanBaoNumLoopSwitch: Int,
    var userHasReceived: Int,
    var isLucky: Boolean,//是否抽中,true抽中,false未抽中
    var magicNum: Int = 31
) : Serializable
