package com.peltenia.video.compress

import com.blankj.utilcode.util.LogUtils

/**
 * Records the app's analytics events: the event's name and its parameters go to the log under the
 * tag EventReporter. All the names below send the same event.
 */
object EventReporter {

    private const val TAG = "EventReporter"

    fun report(event: String, params: Map<String, String> = emptyMap()) {
        LogUtils.iTag(TAG, event, params)
    }

    fun reportEvent(event: String, params: Map<String, String> = emptyMap()) = report(event, params)

    fun reportWithParams(event: String, params: Map<String, String>) = report(event, params)

    fun reportEventWithParams(event: String, params: Map<String, String>) = report(event, params)

    fun onEvent(event: String) = report(event)
}
