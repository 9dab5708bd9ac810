package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * A shown or closed ad, as it is reported; clickNum and exposureDuration (ms) only count on close.
 */
data class AdReportBean(
    val adType: Int,
    val adPlacement: Int,
    val adId: Int,
    val platformAdId: String,
    val adSource: Int,
    val biddingType: Int,
    val ecpm: String,
    val displayMode: Int,
    val pkgChannel: String,
    val adRequestId: String,
    val clickNum: Int = 0,
    val exposureDuration: Long = 0
) : Serializable
