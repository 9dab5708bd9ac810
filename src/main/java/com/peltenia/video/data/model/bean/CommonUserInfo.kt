package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * attributeSource falls back to -1, outside the documented 1 and 2, when not supplied. userInfoVo
 * and every riskPunishRecord element must also be Serializable.
 */
data class CommonUserInfo(
    val userInfoVo: UserInfoVo,//用户的基本信息
    val userHaveCashNum: Double,//用户拥有的现金数
    val userHaveYuanBaoNum: Int,//用户拥有的元宝数
    val userLevel: Int,//会员等级
    val userRightAnswerDay: Int,//连续答题正确天数 0-代表今日签到、1-代表明日签到；以此类推
    val userContinuationLoginDay: Int,//最近连续登录天数
    val userHaveScoreNum: Int,//用户拥有的积分数
    val riskPunishRecord: List<RiskPunishRecordBean>,//弹窗防无限循环用的风险记录表
    val attributeSource: Int = -1,// " 1.表示广告提供的用户 2.表示自然用户（非广告提供的）" ,
    val wxStatus: Int,
    val wxMoneyHave: String,//用户拥有的微信钱数
    val adVideoCount: Int,//广告已完成观看数量
    val aliPayUserId: String
) : Serializable
