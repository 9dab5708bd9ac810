package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * A watched reward ad, as it is reported for its reward.
 */
data class EcpmBean(
    val adType: Int,
    val adPlacement: Int,
    val adId: Int,
    val platformAdId: String,
    val adSource: Int,
    val biddingType: Int,
    val ecpm: String,
    val displayMode: Int,
    val pkgChannel: String,
    val adRequestId: String
) : Serializable
