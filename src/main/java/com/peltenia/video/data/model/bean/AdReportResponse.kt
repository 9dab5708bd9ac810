package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 广告看完上报
 */
data class AdReportResponse(
    val id: Int,
    val riskPunishRecord: List<RiskPunishRecordBean>
) : Serializable
