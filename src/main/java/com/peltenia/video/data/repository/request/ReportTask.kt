/*
 * Reports a task and its cash reward through the API service.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportTask(taskId : Int, cashReward : Double) = coroutineScope {
    // Awaited immediately, so the call runs in sequence and any exception is rethrown to the
    // caller.
    async {
        getApiService().reportTask(taskId, cashReward)
    }.await()
}
