/*
 * Exchanges a Wx code for login info through the API service and returns the awaited response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.UserLoginInfo

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun login(code: String): ApiResponse<UserLoginInfo> = coroutineScope {
    val loginData = async {
        // The code is passed through unchanged, and a null service result throws
        // NullPointerException.
        getApiService().wxLogin(code)!!
    }
    loginData.await()
}
