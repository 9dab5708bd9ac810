/*
 * Carries sign-in reward state: daily entries, money amounts, received days and feature switches.
 * alipayAccount is the only var, so it alone can change after construction.
 */
package com.peltenia.video.data.model.bean

data class AlipaySignBean(
    val dailyDetails: List<DailyDetails>,
    val headMoney: Double,
    val id: Int,
    val headTipDesc: String,
    val receivedDays: Int,
    val isReceived: Boolean,
    var alipayAccount: String,
    val exitPopupSwitch: Boolean,//是否开启退出弹窗
    val prizeRoundSwitch: Boolean,//是否开启top抽奖
    val rewardMoney: Double,//补签价格
    val activitySwitch: Boolean,//是否开启签到提现
    val receivedMinShowMoney: Double,//已领取 -- 展示的最小金额
    val rtaStatus: Int//rta开关
)
