package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 抽取设置
 */
data class AnswerExtractTemplate(
    val first100LevelsReward: List<Double>,
    val lotteryInterval: Int,
    val lotteryIntervalAnswer: Int,
    val name: String,
    val priorLevel: Int,
    val task1AddAmount: Int,
    val task1Answer: Int,//任务1抽奖额外的答题数量
    val task1ExtractCountdown: Int,//任务1抽奖倒计时
    val task2AddAmount: Int,
    val task2Answer: Int,//任务2抽奖额外的答题数量
    val task2ExtractCountdown: Int,//任务2抽奖倒计时
    val answersDoubleInterval: Int//答错了多少次，答对的元宝翻倍
) : Serializable
