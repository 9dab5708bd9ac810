/*
 * Calls the API service's app version endpoint and suspends until its result arrives.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun updateVersion() = coroutineScope {
    async {
        getApiService().updateAppVersion()
    }.await()

}
