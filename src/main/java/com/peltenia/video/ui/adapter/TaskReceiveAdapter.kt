/*
 * Binds one daily task row from TaskConfig. The keyword highlight colour is used only if it looks
 * like a hex string. The progress text and bar both compare today's right answers with
 * receiveAnswerNum. The button label follows a fixed order: claimed, claimable, then go answer.
 */
package com.peltenia.video.ui.adapter

import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.TaskConfig
import com.yhtl.video.cgnr.R

/**
 * The daily tasks: the task with its keyword coloured, its most cash, today's right answers
 * against what it needs, and the button (claimed, claim, or go answer).
 */
class TaskReceiveAdapter(data: ArrayList<TaskConfig>) :
    BaseQuickAdapter<TaskConfig, BaseViewHolder>(R.layout.item_task_receive, data) {

    override fun convert(holder: BaseViewHolder, item: TaskConfig) {
        // A null colour, or one not starting with "#", falls back to the default.
        val color = item.keywordColor?.takeIf { it.startsWith("#") } ?: "#FFFF5A4E"
        holder.getView<TextView>(R.id.tv_task_title).text = MoneyFormatter.highlight(item.taskTitle, item.keyword.toString(), color)
        holder.setText(R.id.tv_task_amount, "最高${MoneyFormatter.format(item.showMaximumAmount)}元")
        // The count is capped for display: 7 right answers against a demand of 5 shows 5/5.
        holder.setText(R.id.tv_task_progress, "${minOf(item.userRightAnswerDay, item.receiveAnswerNum)}/${item.receiveAnswerNum}")
        holder.getView<ProgressBar>(R.id.progress_task).apply {
            // A demand of 0 still gives the bar a max of 1, so the bar shows as full.
            max = item.receiveAnswerNum.coerceAtLeast(1)
            progress = item.userRightAnswerDay
        }
        holder.setText(
            R.id.tv_go_answer, when {
                // The claimed state is checked first, so a claimed task never shows "claim" even
                // when its count is reached.
                item.hasReceived -> "已领取"
                item.userRightAnswerDay >= item.receiveAnswerNum -> "领取"
                else -> "去答题"
            }
        )
    }
}
