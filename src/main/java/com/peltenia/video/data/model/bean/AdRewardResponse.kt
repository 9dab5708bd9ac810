package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 广告看完奖励
 */
data class AdRewardResponse(
    val userHaveCashNum: String,
    val userHaveYuanBaoNum: Int,
    val yuanBao: Int
) : Serializable
