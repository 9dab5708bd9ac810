package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 支付宝 Api 第三方签约
 */
data class AliSignBean(
    val url: String // 调用客户端的 URL 地址
) : Serializable
