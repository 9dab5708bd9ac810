/*
 * Fetches the task configuration from the API service inside a coroutine scope and returns the
 * awaited response.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.TaskReceiveBean

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun getTaskConfig(): ApiResponse<TaskReceiveBean> = coroutineScope {
    val deferred = async {
        // If the service yields null, the !! throws, and the exception propagates out of
        // coroutineScope.
        getApiService().getTaskConfig()!!
    }
    deferred.await()
}
