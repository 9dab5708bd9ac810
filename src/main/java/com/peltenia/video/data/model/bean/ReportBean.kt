/*
 * Holds an event name, empty by default, and a nullable string map.
 */
package com.peltenia.video.data.model.bean

data class ReportBean(
    val reportEvent: String? = "",
    val reports: MutableMap<String, String>?
)
