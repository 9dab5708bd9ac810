/*
 * Fetches the account's user info from the API service, awaiting one async request within its own
 * scope.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.CommonUserInfo

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getUserAccountInfo(): ApiResponse<CommonUserInfo> = coroutineScope {
    val deferred = async {
        // A null result fails here with NullPointerException instead of returning an empty
        // response.
        getApiService().getUserInfo()!!
    }
    deferred.await()
}
