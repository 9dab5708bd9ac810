/*
 * Binds daily withdraw tasks to rows showing one of three states, chosen by each bean's status:
 * answer progress, a limited-time withdraw offer with a live countdown, or an expired state.
 * convert stores the row's views in adapter fields. startCountdown and showExpiredState write
 * through those fields, so they act on whichever row was bound last, even when a timer finishes
 * later. A tap on a row's button posts that row's bean to appViewModel().withdrawLiveData.
 */
package com.peltenia.video.ui.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeButton
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/**
 * 每日提现适配器
 */
class EverydayWithdrawAdapter(data: ArrayList<EverydayWithdrawBean>) :
    BaseQuickAdapter<EverydayWithdrawBean,
            BaseViewHolder>(R.layout.item_everyday_withdraw, data) {

    /**
     * 倒计时计时器
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Views of the most recently bound row; each convert overwrites them.
     */
    private var goButton: ShapeButton? = null
    private var withdrawChanceView: TextView? = null
    private var countDownView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var currentNumberView: TextView? = null

    /**
     * millisInFuture is the remaining offer time; zero or less means the window has already
     * passed.
     */
    private fun startCountdown(view: TextView?, millisInFuture: Long, bean: EverydayWithdrawBean) {
        if (millisInFuture <= 0L) {
            // Marks the bean expired, so later binds take the status 4 branch without computing
            // the time again.
            bean.status = 4
            showExpiredState(bean)
            return
        }
        // The timer ticks once per second and is kept on its view, so that a rebind of the view
        // stops it. Each start replaces countDownTimer, so cancelCountdown stops only the latest one.
        countDownTimer = object : CountDownTimer(millisInFuture, 1000L) {
            // The bean's status is not changed here. The full rebind that follows recomputes a
            // remaining time of zero or less, and startCountdown then sets status 4.
            override fun onFinish() {
                LogUtils.i("TraceLog", "class = WithdrawTipsDialog,method = onFinish")
                showExpiredState(bean)
                notifyDataSetChanged()
                countDownTimer?.cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                LogUtils.i("TraceLog", "class = WithdrawTipsDialog,method = onTick $millisUntilFinished")
                // The remaining milliseconds are formatted by TimeUtil and written once per tick.
                val millis = TimeUtil.formatDuration(millisUntilFinished)
                view?.text = "$millis"
            }
        }
        view?.tag = countDownTimer
        countDownTimer?.start()
    }

    /**
     * Greys the button, hides progress and shows 明天再来. The withdraw text uses currentMoney plus
     * addAmount; for example 1.5 + 0.5 passes "2.0" to MoneyFormatter.format.
     */
    private fun showExpiredState(bean: EverydayWithdrawBean) {
        goButton?.text = "已过期"
        goButton?.shapeDrawableBuilder?.setSolidGradientColors(
            context.resources.getColor(R.color.color_c9c9c9),
            context.resources.getColor(R.color.color_909090)
        )?.intoBackground()
        withdrawChanceView?.visibility = View.VISIBLE
        if (null != withdrawChanceView) {
            withdrawChanceView?.text = with(SpanUtils()) {
                append("${MoneyFormatter.format((bean.currentMoney + bean.addAmount).toString())}元")
                append("直接提现")
                // Applies only to the last appended part, 直接提现, so the amount keeps the view's own
                // colour.
                setSpans(ForegroundColorSpan(Color.parseColor("#FF333333")))
                create()
            }
        }
        currentNumberView?.visibility = View.GONE
        progressBar?.visibility = View.GONE
        countDownView?.visibility = View.VISIBLE
        countDownView?.text = "明天再来"
    }

    override fun convert(holder: BaseViewHolder, item: EverydayWithdrawBean) {
        // Highlights the limit inside the text; for example, a limit of 5 gives 5题 with the 5 in
        // red.
        val todayNeedResultText = "${item.limitNum}题"
        val tvTodayAnswerMiddle = holder.getView<TextView>(R.id.tv_today_answer_middle)
        tvTodayAnswerMiddle.text = MoneyFormatter.highlight(todayNeedResultText, item.limitNum.toString(), "#ff2b3f")
        // Builds text such as 3/5, with the current count wrapped in a red font tag and rendered
        // through Html.fromHtml.
        val currentNumberText = "<font color='#ff2b3f'>" + item.currentNum + "</font>" + "/" + item.limitNum
        currentNumberView = holder.getView(R.id.tv_current_number)
        currentNumberView?.text = Html.fromHtml(currentNumberText)
        progressBar = holder.getView(R.id.progress_current_number)
        // max is set before progress, because ProgressBar clamps progress to the current max,
        // which could cut off a count above the old value.
        progressBar?.apply { max = item.limitNum }
        progressBar?.apply { progress = item.currentNum }
        goButton = holder.getView(R.id.btn_go_answer)
        countDownView = holder.getView(com.vallaria.ad.R.id.tv_count_down)
        withdrawChanceView = holder.getView(R.id.tv_withdraw_chance)
        // The row's view may have counted down for the row bound to it before.
        (countDownView?.tag as? CountDownTimer)?.cancel()

        // Status 4 is expired and 3 is the limited-time offer; any other value shows answer
        // progress.
        if (item.status == 4) {// 过期显示
            showExpiredState(item)
        } else if (item.status == 3) {// 限时提现显示
            goButton?.text = "提现"
            goButton?.shapeDrawableBuilder?.setSolidGradientColors(
                context.resources.getColor(R.color.color_f9d423),
                context.resources.getColor(R.color.color_ff4e50)
            )?.intoBackground()
            countDownView?.visibility = View.VISIBLE
            withdrawChanceView?.visibility = View.VISIBLE
            withdrawChanceView?.text = "限时达到${MoneyFormatter.format((item.currentMoney + item.addAmount).toString())}元\n直接提现"
            withdrawChanceView?.setTextColor(context.resources.getColor(R.color.color_ff2b3f))
            // Remaining time is the countdown length minus the time since receipt. For example, a
            // countdown of 600000 received 200000 ms ago leaves 400000 ms.
            val countDownMillis = item.taskExtractCountdown - (AdConfigManager.getCurrentTimeMillis() - item.receiveTime)
            startCountdown(countDownView,countDownMillis, item)
            currentNumberView?.visibility = View.GONE
            progressBar?.visibility = View.GONE
        } else {
            countDownView?.visibility = View.GONE
            withdrawChanceView?.visibility = View.GONE
            currentNumberView?.visibility = View.VISIBLE
            progressBar?.visibility = View.VISIBLE
            // Below the limit the button sends the user to answer; reaching it switches the button
            // to claim.
            if (item.currentNum < item.limitNum) {
                goButton?.text = "去答题"
                goButton?.shapeDrawableBuilder?.setSolidGradientColors(
                    context.resources.getColor(R.color.color_38ef7d),
                    context.resources.getColor(R.color.color_11998e)
                )?.intoBackground()
            } else {
                goButton?.text = "去领取"
                goButton?.shapeDrawableBuilder?.setSolidGradientColors(
                    context.resources.getColor(R.color.color_f9d423),
                    context.resources.getColor(R.color.color_ff4e50)
                )?.intoBackground()
            }
        }
        // setOnclickNoRepeat drops rapid repeat taps. Every status posts the same bound item, so
        // any branching on status happens in the LiveData's observer.
        setOnclickNoRepeat(holder.getView<View>(R.id.btn_go_answer)) {
            appViewModel().withdrawLiveData.value = item
        }
    }

    // 取消倒计时
    fun cancelCountdown(){
        countDownTimer?.cancel()
    }
}
