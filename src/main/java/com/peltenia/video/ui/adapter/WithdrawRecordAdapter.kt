package com.peltenia.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.ExtractBean
import com.yhtl.video.cgnr.R

/**
 * The withdraw records: the amount, when it was asked for, and where it stands (2 under review,
 * 3 and 5 not paid, the others paid).
 */
class WithdrawRecordAdapter(data: MutableList<ExtractBean.RecordBean>) :
    BaseQuickAdapter<ExtractBean.RecordBean, BaseViewHolder>(R.layout.item_withdraw_record, data) {

    override fun convert(holder: BaseViewHolder, item: ExtractBean.RecordBean) {
        holder.setText(R.id.tv_record_title, "提现${MoneyFormatter.format(item.money)}元")
        holder.setText(R.id.tv_record_time, item.createTime)
        holder.setText(
            R.id.tv_record_status, when (item.status) {
                2 -> "审核中"
                3, 5 -> "未通过"
                else -> "已到账"
            }
        )
    }
}
