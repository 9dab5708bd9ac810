package com.peltenia.video.data.model.bean

/**
 * bonusType is a Double holding 1 or 2, so compare it with 1.0 and 2.0.
 */
data class DailyDetails(
    val money: Double,//最多能领取的嘎嘎币
    val playAd: Boolean,//每日是否要先播放广告，true 为是，false为不用播
    val showCopywriting: String,//显示的文案，如：第3天  10金币
    val showMoney: Double,
    val bonusType: Double,//类型 1-红包 2-金币
    val day: Int,//签到第几天，一周之内从1-7
    val isReceived: Boolean,//是否已经领取
    val receivedMoney: Double,//已经领取的钱数
)
