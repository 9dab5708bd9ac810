/*
 * Immutable snapshot of a user's answering and withdrawal state: cash and 元宝 balances, level,
 * answer counts, coupon counts, and the extraction configuration it uses.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * Generated equals and hashCode compare all twelve fields, lists included.
 */
data class AnswerWithdrawBean(
    val answerExtractConfig: List<AnswerExtractConfig>,//抽取配置列表
    val answerExtractTemplat: AnswerExtractTemplate,//抽取配置内容
    val userHaveCashNum: Double,//用户拥有的现金数量
    val userHaveYuanBaoNum: Int,//用户拥有的元宝数量
    val userLevel: Int,//用户等级
    val userPrizeNum: List<UserPrizeNum>,// 用户拥有对应的兑换券的数量
    val userRightAnswer: Int,//答对题目数量
    val userRightAnswerDay: Int,//连续答对多少天的每日红包
    val userTotalAnswer: Int,//答题总数
    val userAnswerRewardNum: Int,// 用户连续答对后翻倍的数子
    val answerTaskProgress: Int,
    val answerTaskDemand: Int

) : Serializable
