/*
 * Requests a cash withdrawal through the API service's extractCash call.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun userWithdrawal(
    amount : Double,
    type : Int,
    payType : Int,
    configId : Int
) = coroutineScope {
    async {
        // Arguments are positional, so amount, type, payType and configId must stay in this order
        // to match the service method.
        getApiService().extractCash(
            amount,
            type,
            payType,
            configId
        )
    }.await()
}
