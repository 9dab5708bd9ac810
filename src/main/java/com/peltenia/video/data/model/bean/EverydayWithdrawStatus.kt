/*
 * Wraps a read-only TaskInfo list in a Serializable value.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class EverydayWithdrawStatus(
    val taskInfo: List<TaskInfo>
) : Serializable
