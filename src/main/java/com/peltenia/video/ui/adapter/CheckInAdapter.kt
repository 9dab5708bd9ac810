/*
 * Binds each DailyDetails entry to a check-in day card, named with a Chinese ordinal taken from
 * its list position. Each card shows either the offered amount or what was already received.
 * convert reads the selected day and the minimum amount from fields, so the screen calls the two
 * setters before binding. Values set later only reach rows that are bound again afterwards.
 */
package com.peltenia.video.ui.adapter

import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.view.ShapeView
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.data.model.bean.DailyDetails

class CheckInAdapter(
    mData: ArrayList<DailyDetails>
) : BaseQuickAdapter<DailyDetails, BaseViewHolder>(R.layout.item_check_in, mData) {

    /**
     * 中文数字列表
     * */
    private var chineseDigits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九")

    /**
     * 最小领取金额
     * */
    private var minReceivedMoney = 0.0

    /**
     * 当前选中是第几天
     * */
    private var selectedDay = -1

    /**
     * 设置选中的天
     * */
    fun setSelectedDay(day: Int) {
        selectedDay = day
    }

    /**
     * 设置最小领取的金额
     * */
    fun setMinReceivedMoney(money: Double) {
        minReceivedMoney = money
    }

    override fun convert(holder: BaseViewHolder, item: DailyDetails) {
        val tvAmount = holder.getView<TextView>(R.id.tv_amount)
        val stvDay = holder.getView<ShapeTextView>(R.id.stv_day)
        val tvMax = holder.getView<TextView>(com.vallaria.ad.R.id.tv_max)
        val stvCheckFinish = holder.getView<ShapeTextView>(R.id.stv_check_finish)
        val srlContent = holder.getView<ShapeRelativeLayout>(R.id.srl_content)
        val stvCover = holder.getView<ShapeView>(R.id.stv_cover)
        val stvCover2 = holder.getView<ShapeView>(R.id.stv_cover2)
        val ivBig = holder.getView<ImageView>(R.id.iv_big)
        tvMax.text = item.showCopywriting

        // Position indexes the nine-digit array, so the list must hold at most nine days; position
        // 0 gives 第一天 and position 6 gives 第七天.
        stvDay.text = "第${chineseDigits[getItemPosition(item)]}天"

        val spanUtils = SpanUtils()
        spanUtils.append("￥")
        spanUtils.append(MoneyFormatter.format(item.showMoney.toString()).toString())
        // setSpans styles only the last appended part, so just the formatted number is drawn at
        // 20dp, while ￥ and 元 keep the view's size.
        spanUtils.setSpans(AbsoluteSizeSpan(20, true))
        spanUtils.append("元")
        tvAmount.text = spanUtils.create()
        // Received days hide the amount, the max text and the selection cover, and show the
        // finished badge over the second cover.
        if (item.isReceived) {
            stvCheckFinish.visibility = View.VISIBLE
            tvAmount.visibility = View.GONE
            stvCover2.visibility = View.VISIBLE
            stvCover.visibility = View.GONE
            tvMax.visibility = View.GONE
            // At or above the minimum the badge shows the amount. With a minimum of 0.3, 0.5 shows
            // 已领 then 0.5元, while 0.1 shows only 已领取. The default minimum of 0.0 shows every
            // non-negative amount.
            if (item.receivedMoney >= minReceivedMoney) {
                val spanUtils = SpanUtils()
                spanUtils.append("已领\n")
                spanUtils.append(item.receivedMoney.toString())
                spanUtils.setSpans(AbsoluteSizeSpan(14, true))
                spanUtils.append("元")
                stvCheckFinish.text = spanUtils.create()
            } else {
                stvCheckFinish.text = "已领取"
            }

        } else {
            stvCheckFinish.visibility = View.GONE
            tvAmount.visibility = View.VISIBLE
            tvMax.visibility = View.VISIBLE
            stvCover2.visibility = View.GONE
            stvCover.visibility = View.GONE
            // Only an unreceived day at the selected position gets the 可领取 label and the cover;
            // the default -1 matches no row.
            if (selectedDay == getItemPosition(item)) {
                stvDay.text = "可领取"
                stvCover.visibility = View.VISIBLE
            }
        }

        // The seventh card, at position 6, is the only one that shows the large image.
        if (getItemPosition(item) == 6) {
            ivBig.visibility = View.VISIBLE
        } else {
            ivBig.visibility = View.GONE
        }

    }

}
