package com.peltenia.video.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.ExtractConfig
import com.yhtl.video.cgnr.R

/**
 * The withdrawal amounts of the Mine tab in a grid: the amount, its badge, and whether it is
 * chosen or already received.
 */
class MineWithdrawAdapter(data: ArrayList<ExtractConfig>) :
    BaseQuickAdapter<ExtractConfig, BaseViewHolder>(R.layout.item_mine_withdraw, data) {

    override fun convert(holder: BaseViewHolder, item: ExtractConfig) {
        holder.setText(R.id.tv_money, "${MoneyFormatter.formatAmount(item.money.toString())}元")
        holder.setText(R.id.tv_subscript, item.subscript)
        holder.setGone(R.id.tv_subscript, item.subscript.isNullOrEmpty())
        holder.setText(R.id.tv_state, if (item.received) "已提现" else item.title)
        holder.itemView.isSelected = item.selected && !item.received
        holder.itemView.isEnabled = !item.received
    }
}
