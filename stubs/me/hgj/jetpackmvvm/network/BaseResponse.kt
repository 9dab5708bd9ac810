// Stand-in for JetpackMvvm's network types (see base/Ktx.kt): the server's response wrapper that
// request() checks, and the error that it hands to the caller.
package me.hgj.jetpackmvvm.network

abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}

class AppException(
    val errCode: Int,
    errorMsg: String?,
    val errorLog: String? = errorMsg,
    cause: Throwable? = null
) : Exception(errorMsg, cause) {

    val errorMsg: String = errorMsg.orEmpty()

    companion object {
        const val UNKNOWN = 1000
        const val NETWORK_ERROR = 1002
        const val TIMEOUT_ERROR = 1006
        const val PARSE_ERROR = 1001

        /** Turns what a request threw into the error handed to the caller. */
        fun of(e: Throwable): AppException = when (e) {
            is AppException -> e
            is java.net.SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时", e.message, e)
            is java.io.IOException -> AppException(NETWORK_ERROR, "网络连接错误", e.message, e)
            is com.google.gson.JsonParseException -> AppException(PARSE_ERROR, "解析错误", e.message, e)
            else -> AppException(UNKNOWN, "请求失败", e.message, e)
        }
    }
}
