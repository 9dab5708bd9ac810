/*
 * Sends one answer's outcome, reward, timing and flags to the API service and returns its response
 * once the request finishes.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun reportUserAnswerData(
    answerResults : Int,
    cashReward : Double,
    answerTime : Long,
    isGuideGesture : Int,
    isRedPacket : Int,
    answerId : Long
) = coroutineScope {
    async {
        // Named arguments map answerResults onto the service's answerStatus parameter, while the
        // other values pass through unchanged.
        getApiService().reportAnswer(
            answerStatus = answerResults,
            cashReward = cashReward,
            answerTime = answerTime,
            isGuideGesture = isGuideGesture,
            isRedPacket = isRedPacket,
            answerId = answerId
        )

    }.await()
}
