/*
 * Serializable bundle of an AnswerExtractTemplate, a TaskInfo list and a day count.
 */
package com.peltenia.video.data.model.bean

import java.io.Serializable

data class EverydayWithdrawDirtyData(
    val answerExtractTemplat: AnswerExtractTemplate,
    val taskInfo: List<TaskInfo>,
    val userRightAnswerDay: Int
) : Serializable
