/*
 * Reports an activity type to the API service on the IO dispatcher and returns its response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun reportActive(activeType: Int): ApiResponse<Any> = coroutineScope {
    withContext(Dispatchers.IO) {
        // The activeType value is sent as given, with no range check.
        getApiService().reportActive(activeType)
    }
}
