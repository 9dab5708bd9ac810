/*
 * Fetches combined Wx and task data, running the service call on the IO dispatcher.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.WxAndTaskBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun getWxAndTask(): ApiResponse<WxAndTaskBean> = coroutineScope {
    withContext(Dispatchers.IO) {
        // A null service result throws NullPointerException, which reaches the caller instead of a
        // response.
        getApiService().getWxAndTask()!!
    }
}
