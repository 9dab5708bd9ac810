/*
 * Runs the risk report on the Default dispatcher and suspends the caller until reportRiskRequest
 * returns.
 */
package com.peltenia.video.data.repository.request

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportRisk(type : Int, minute : Int, rickConfigId : Int, rickRuleId : Int) = withContext(Dispatchers.Default) {
    reportRiskRequest(type, minute, rickConfigId, rickRuleId)
}
