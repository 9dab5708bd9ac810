package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 支付宝 Api 查询用户是否已绑定支付宝账号
 */
data class AliAccountBean(
    val status: Int
) : Serializable
