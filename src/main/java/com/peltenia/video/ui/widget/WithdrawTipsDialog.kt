/*
 * Shows a full-screen withdrawal tip dialog that cannot be cancelled; its content is picked by
 * type 1 to 4, and type 2 also runs a one-second countdown. onCreate sets the layout, then runs
 * setupWindow, initViews and adjustStatusBar, and initViews fills in the chosen variant and wires
 * the buttons. The countdown writes the remaining milliseconds to SpHelper on each tick and -1
 * when it finishes, and dismiss cancels it. The confirm button and close icon both call onConfirm
 * before dismissing, while the give-up text dismisses without calling the listener.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * currentCash and condition are amount strings formatted by MoneyFormatter, and type chooses the
 * variant. withdrawBean supplies the countdown length for type 2 and may be null.
 */
class WithdrawTipsDialog(context: Context,private val currentCash:String,private val condition:String,private val type:Int,private val withdrawBean: EverydayWithdrawBean?,private val callback: WithdrawTipsListener?) :
    Dialog(context,R.style.BaseDialog) {
    /**
     * Holds the running countdown; it is only set by the type 2 branch and is cleared on dismiss.
     */
    private var timer: CountDownTimer? = null
    /**
     * Shared with WithdrawRedPackedDialog, which reports through this same single method.
     */
    interface WithdrawTipsListener  {
        fun onConfirm()
    }
    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val window: Window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //声明是全屏，隐藏状态栏，这样弹窗中内容就无法顶到状态栏上去
        // Back presses and outside touches are ignored, leaving the buttons and the give-up text
        // as the only exits.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initViews() {
        val titleImageView = findViewById<ImageView>(R.id.img_title)
        val closeIv = findViewById<ImageView>(R.id.dialog_task_reward_close)
        val rewardCopyTv = findViewById<TextView>(R.id.tv_continuous_copy)
        val rewardCopyTv2 = findViewById<TextView>(R.id.tv_withdraw_copy2)
        val rewardCountDownTitleTv = findViewById<TextView>(R.id.tv_withdraw_count_down_title)
        val rewardCountDownTv = findViewById<TextView>(R.id.tv_withdraw_count_down)
        val submitBtn = findViewById<ShapeLinearLayout>(R.id.llt_btn)
        val btnIv = findViewById<ImageView>(R.id.img_btn)
        // This id comes from the com.vallaria.ad R class, not the app's own R.
        val tvGiveUp = findViewById<TextView>(com.vallaria.ad.R.id.tv_give_up)

        // A type outside 1 to 4 matches no branch, so the views keep their layout defaults while
        // the click handlers below are still attached.
        when(type) {
            1 -> {
                titleImageView.setImageResource(R.drawable.img_congratulation)
                // padStart(1) leaves any non-empty string unchanged before formatting.
                val currentCashValue = MoneyFormatter.formatPrice(currentCash.padStart(1))+"元"
                val conditionValue = MoneyFormatter.formatPrice(condition.padStart(1))+"元"
                val copy2  = "提现需要$currentCashValue,您的余额不足，还差$conditionValue,继续加油吧~"
                // The formatted values embedded in the sentence are also passed to
                // formatPriceText, together with the color.
                rewardCopyTv2.text = MoneyFormatter.formatPriceText(copy2,"#ff2b3f", currentCashValue, conditionValue)
                btnIv.setImageResource(R.drawable.img_continue_answer_money)

                rewardCopyTv.visibility = View.GONE
                rewardCountDownTitleTv.visibility = View.GONE
                rewardCountDownTv.visibility = View.GONE
                rewardCopyTv2.visibility = View.VISIBLE
                // Only type 1 leaves the give-up text visible; the others hide it. Assigning flags
                // replaces any paint flags already set on that text rather than adding to them.
                tvGiveUp.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            }
            2 -> {
                titleImageView.setImageResource(R.drawable.img_congratulation)
                // padStart(2) pads to two characters with leading spaces, so "5" becomes " 5",
                // while "10" or anything longer is unchanged.
                val cashText = "提现"+MoneyFormatter.formatPrice(currentCash.padStart(2)) + "元"
                val amount = MoneyFormatter.formatPrice(condition)

                val copy  = "获得" + cashText + "机会\n"
                rewardCountDownTitleTv.text = MoneyFormatter.formatPriceText(copy,"#ff2b3f", cashText, amount)

                // A missing bean or countdown value gives 0 ms, so the timer finishes at once and
                // stores -1.
                startCountDown(rewardCountDownTv,withdrawBean?.taskExtractCountdown?:0L)
                btnIv.setImageResource(R.drawable.img_continue_answer_money)

                rewardCopyTv.visibility = View.GONE
                rewardCountDownTitleTv.visibility = View.VISIBLE
                rewardCountDownTv.visibility = View.VISIBLE
                rewardCopyTv2.visibility = View.GONE
                tvGiveUp.visibility = View.GONE
            }

            3 -> {
                titleImageView.setImageResource(R.drawable.img_pair_addition)
                //添加文本颜色的变化
                val copy2 = "连对达到5题闯关奖金翻倍\n连对达到15题闯关奖金增加10%\n连对达到30题闯关奖金增加20%\n连对达到50题闯关奖金增加50%"
                // Each threshold and percentage listed after the color appears word for word in
                // the sentence above.
                rewardCopyTv.text = MoneyFormatter.formatPriceText(copy2,"#ff2b3f", "5题","15题","10%","30题","20%","50题","50%")


                rewardCopyTv.visibility = View.VISIBLE
                rewardCopyTv2.visibility = View.GONE
                rewardCountDownTitleTv.visibility = View.GONE
                rewardCountDownTv.visibility = View.GONE
                btnIv.setImageResource(R.drawable.img_continue_to_answer)
                tvGiveUp.visibility = View.GONE
            }

            4 -> {
                titleImageView.setImageResource(R.drawable.img_try_again)
                // random picks uniformly from 80 to 94 inclusive, so the percentage shown changes
                // each time the dialog is created.
                val random = (80..94).toList()
                val probability = random.random()
                val probabilityText = "概率为${probability}%"
                val copy2 = "预计下次抽中$probabilityText"
                rewardCountDownTitleTv.text = "观看完整广告能提升\n提现概率哦"
                rewardCountDownTv.text = MoneyFormatter.highlightText(copy2, probabilityText, "#ff2b3f")
                btnIv.setImageResource(R.drawable.img_continue_to_answer)

                rewardCountDownTitleTv.visibility = View.VISIBLE
                rewardCountDownTv.visibility = View.VISIBLE
                rewardCopyTv.visibility = View.GONE
                rewardCopyTv2.visibility = View.GONE
                tvGiveUp.visibility = View.GONE
            }
        }
        // Both views share one handler, so closing counts as confirming.
        setOnclick(submitBtn, closeIv) {
            callback?.onConfirm()
            dismiss()
        }
        // Dismisses without calling onConfirm, unlike the button and the close icon.
        setOnclick(tvGiveUp) {
            LogUtils.i("Tracer","class = TaskRewardDialog,method = initViewAndData 放弃奖励")
            dismiss()
        }
    }
    /**
     * Ticks every 1000 ms, and keeps the target TextView and the owning dialog so that onFinish
     * can reach the dialog's timer.
     */
    inner class WithdrawCountDown(millisInFuture: Long,private val view: TextView,private val dialog: WithdrawTipsDialog) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            LogUtils.i("Tracer", "class = WithdrawTipsDialog,method = onTick $millisUntilFinished")
            val fmtTimer = TimeUtil.formatDuration(millisUntilFinished)
            // Each tick overwrites the stored remaining time. If the dialog is dismissed early,
            // the value from the last tick stays stored instead of -1.
            SpHelper.putLong("user_every_withdraw_left_time", millisUntilFinished)
            view.text = "可提现时间：${fmtTimer}"
        }

        override fun onFinish() {
            LogUtils.i("Tracer", "class = WithdrawTipsDialog,method = onFinish")

            dialog.timer?.cancel()
            // -1 is written only once the full duration has elapsed.
            SpHelper.putLong("user_every_withdraw_left_time", -1L)
        }
    }
    private fun startCountDown(textView: TextView,rewardCountDown: Long) {
        timer = WithdrawCountDown(rewardCountDown, textView, this@WithdrawTipsDialog)
        timer?.start()
    }
    private fun adjustStatusBar() {
        // Runs only on API 22 and above: pads the content by the status bar height and lets the
        // window draw under the bars.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            val sContentView = findViewById<ViewGroup>(android.R.id.content)
            val resourceId =
                context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int = context.resources.getDimensionPixelSize(resourceId)
            sContentView.setPadding(
                0,
                statusBarHeight,
                0,
                0
            )
            window!!.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
            window!!.addFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling after super.dismiss stops further ticks from writing to SpHelper or updating
        // the detached text view. Clearing the field makes a later dismiss skip the cancel.
        timer?.cancel()
        timer = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews, because every view lookup and the countdown
        // start depend on it.
        setContentView(R.layout.dialog_withdraw_tips)
        setupWindow()
        initViews()
        adjustStatusBar()
    }
}
