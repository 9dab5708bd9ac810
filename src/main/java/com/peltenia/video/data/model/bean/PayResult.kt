package com.peltenia.video.data.model.bean

/**
 * The outcome of an Alipay authorisation: the code the server binds, and the Alipay user id.
 */
data class PayResult(val authCode: String?, val userId: String?)
