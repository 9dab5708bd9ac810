package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * The WeChat withdrawal tasks, the copy of the withdraw page, the WeChat balance and the time the
 * account was bound to WeChat (ms). hasNoReceive and noReceiveNum are filled in by the app.
 */
data class WxAndTaskBean(
    val wxExtractConfig: List<WxTaskInfoBean>?,
    val wxExtractTemplat: WxExtractTemplat?,
    val wxMoneyHave: Double?,
    val wxBindTime: Long?,
    var hasNoReceive: Boolean = false,
    var noReceiveNum: Double = 0.0
) : Serializable

data class WxExtractTemplat(
    val extractTitleText: String?,
    val extractExplainAmount: Double?,
    val extractExplainText: String?
) : Serializable

/** One task: status 1 to do, 2 done and not yet claimed, 3 claimed. */
data class WxTaskInfoBean(
    val id: Int,
    val reward: Double,
    val status: Int,
    val answerCondition: Int,
    val videoCondition: Int
) : Serializable
