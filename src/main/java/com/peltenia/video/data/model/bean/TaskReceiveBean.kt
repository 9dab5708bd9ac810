package com.peltenia.video.data.model.bean

import java.io.Serializable

// 任务领取状态
data class TaskReceiveBean(
        val completedTaskIdSet: List<Int>,
        val taskConfig: List<TaskConfig>,
        val userRightAnswerDay: Int
): Serializable
