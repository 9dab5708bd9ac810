package com.peltenia.video.data.model.bean

import java.io.Serializable

/**
 * 用户任务
 * @param status   任务状态
 * @param taskId   任务ID
 * @param time     时间
 * @param cash     任务现金奖励
 */
data class TaskInfo(
        val status: Int,
        val taskId: Int,
        val time: Long,
        val cash: Double
): Serializable
