package com.peltenia.video.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse
import java.io.Serializable

/**
 * The server's envelope. respStatus "2000" is success; other codes come with a message in respInfo.
 * timeStamp is the server's clock in ms.
 */
data class ApiResponse<T>(
    val respStatus: String?,
    val respInfo: String?,
    val respData: T,
    val timeStamp: Long
) : BaseResponse<T>(), Serializable {

    /** The status under the name the token interceptor reads. */
    val responseCode: String? get() = respStatus

    override fun isSucces() = respStatus == SUCCESS

    override fun getResponseData() = respData

    override fun getResponseCode() = respStatus?.toIntOrNull() ?: -1

    override fun getResponseMsg() = respInfo ?: ""

    companion object {
        const val SUCCESS = "2000"
    }
}
