/*
 * Binds one WeChat-withdraw task from WxTaskInfoBean. An answer goal takes precedence over a video
 * goal in the text. Status 2 and above counts as done. The button label is picked by exact status.
 */
package com.peltenia.video.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.WxTaskInfoBean
import com.yhtl.video.cgnr.R

/**
 * The WeChat withdraw page's tasks: what each asks, its reward, whether it is done, and its button
 * (to do, claim, claimed).
 */
class WithdrawalWelfareAdapter(data: ArrayList<WxTaskInfoBean>) :
    BaseQuickAdapter<WxTaskInfoBean, BaseViewHolder>(R.layout.item_withdrawal_welfare, data) {

    override fun convert(holder: BaseViewHolder, item: WxTaskInfoBean) {
        // Only answerCondition above 0 selects the answer text; otherwise the video count is
        // shown, even if it is 0.
        holder.setText(R.id.tv_content, if (item.answerCondition > 0) "今日答对${item.answerCondition}题" else "观看${item.videoCondition}个视频")
        holder.setText(R.id.tv_amount, "+${MoneyFormatter.format(item.reward.toString())}元")
        holder.setText(R.id.tv_current_number, if (item.status >= 2) "已完成" else "未完成")
        holder.getView<ProgressBar>(R.id.progress_current_number).apply {
            // A one-step bar: full when status is 2 or more, empty otherwise.
            max = 1
            progress = if (item.status >= 2) 1 else 0
        }
        // Only 1 and 2 have their own labels; any other status, including 0, shows as claimed.
        holder.setText(R.id.stv_confirm, when (item.status) {
            1 -> "去完成"
            2 -> "领取"
            else -> "已领取"
        })
    }
}
