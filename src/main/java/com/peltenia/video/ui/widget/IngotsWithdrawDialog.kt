/*
 * Shows a full-screen, non-cancelable dialog for exchanging the user's yuanBao balance to cash. It
 * displays the balance, the exchange rate and the extractable amount from IngotsWithdrawBean, and
 * picks Alipay or WeChat branding from the stored payType. Withdraw and record clicks are routed
 * to the OnClickBack callback. onCreate sets the layout and then calls setupWindow, initView and
 * setupFullScreen, since initView needs the inflated views. On a first open, tracked by the
 * isFirstIngotsWithdraw flag, a guide overlay is added around view_highlight, and tapping its hint
 * removes the overlay and clears the flag.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.IngotsWithdrawBean
import com.hjq.toast.Toaster
import java.util.HashMap
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * ingotsWithdrawData supplies every shown amount and the min/max bounds checked in onExtractClick.
 * questionCount appears only in the header text.
 */
@SuppressLint("ResourceAsColor")
class IngotsWithdrawDialog(
    context: Context,
    private val ingotsWithdrawData: IngotsWithdrawBean,
    private val questionCount: Int,
    score: Int,
    private val onClickBack: OnClickBack
) : Dialog(context, R.style.BaseDialog) {

    /**
     * The fullscreen flag plus MATCH_PARENT width and height make the dialog cover the screen.
     * Cancellation is disabled, so the close view is the user's way out.
     */
    private fun setupWindow() {
        val window: Window = getWindow()!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_withdraw_record).let {
            // Assigning the flags, rather than or-ing them in, leaves underline as the only paint
            // flag.
            it.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        }

        val centerWxImage: ImageView = findViewById(R.id.img_center_wx)
        val rightTypeImage: ShapeImageView = findViewById(R.id.tv_btn_right_label)
        val centerPayText: TextView = findViewById(R.id.tv_center_copy)

        // A payType of 1 selects Alipay. Any other value, including the default 2 when nothing is
        // stored, selects WeChat.
        when (SpHelper.getInt("payType", 2)) {
            1 -> {
                centerWxImage.setImageResource(R.drawable.icon_pay_type_alipay)
                rightTypeImage.setImageResource(R.drawable.icon_pay_type_alipay)
                centerPayText.text = "当前可兑换到支付宝"
            }

            else -> {
                centerWxImage.setImageResource(R.drawable.icon_pay_type_wechat)
                rightTypeImage.setImageResource(R.drawable.icon_pay_type_wechat)
                centerPayText.text = "当前可兑换到微信"
            }
        }

        val rootView = findViewById<ConstraintLayout>(R.id.root_view)
        val highlightView = findViewById<ShapeTextView>(R.id.view_highlight)
        // The guide overlay appears only while the first-open flag is still true.
        showGuide(highlightView, rootView)

        setOnclick(findViewById<TextView>(R.id.tv_withdraw_record)) {
            onClickBack.onRecordClick()
        }
        val closeView: View = findViewById(R.id.dialog_task_reward_close)
        closeView.setOnClickListener {
            onCloseClick(closeView)
        }
        findViewById<TextView>(R.id.tv_ingots_number).text = ingotsWithdrawData.userHaveYuanBaoNum.toString()
        val headCopyText: TextView = findViewById(R.id.tv_head_copy)
        // The rate is shown as "<rate>=1元". For example, a rate of 10000 reads "元宝汇率： 10000=1元".
        val exchangeRate = ingotsWithdrawData.yuanBaoTemplate.yuanBaoExchangeRate
        LogUtils.i("DevTrace", "class = IngotsWithdrawDialog,method = initView $exchangeRate")
        headCopyText.text = "当前答对${questionCount}题，元宝汇率： $exchangeRate=1元"
        findViewById<TextView>(R.id.tv_wx_money).text =
            MoneyFormatter.formatMoney(ingotsWithdrawData.canExtractYuanBaoNum.toString())

        val withdrawBtn: ShapeLinearLayout = findViewById(R.id.llt_btn)
        withdrawBtn.setOnClickListener {
            onExtractClick(withdrawBtn)
        }

        // The show event is reported each time the dialog is created.
        EventReporter.reportEvent("report_withdraw_ingots_withdraw_show")
    }

    /**
     * Checks canExtractYuanBaoNum against the template's inclusive min/max range. With min 1 and
     * max 100, 50 calls onWithdraw(50.0, 1), 0 shows a shortfall toast naming 1元, and 150 shows
     * the daily-limit toast. The matching message goes into status, and the status event is
     * reported after every click that passes the repeat guard.
     */
    private fun onExtractClick(requireView: View) {
        // When TimeUtil.isRepeatedCall(1500L) returns true, the click is ignored before any event
        // is reported.
        if (TimeUtil.isRepeatedCall(1500L)) {
            return
        }
        EventReporter.reportEvent("report_withdraw_ingots_withdraw_click")
        val map = HashMap<String, String>()
        if (ingotsWithdrawData.canExtractYuanBaoNum >= ingotsWithdrawData.yuanBaoTemplate.extractMinAmount &&
            ingotsWithdrawData.canExtractYuanBaoNum <= ingotsWithdrawData.yuanBaoTemplate.extractMaxAmount
        ) {
            onClickBack.onWithdraw(ingotsWithdrawData.canExtractYuanBaoNum.toDouble(), 1)
            map["status"] = "提现单正在审核中，稍后再来～"
        } else if (ingotsWithdrawData.canExtractYuanBaoNum < ingotsWithdrawData.yuanBaoTemplate.extractMinAmount) {
            // 余额不足
            Toaster.setView(R.layout.custom_toast_system_maintain_view)
            Toaster.setGravity(Gravity.TOP)
            Toaster.show("不足" + ingotsWithdrawData.yuanBaoTemplate.extractMinAmount + "元，继续努力哦！")
            map["status"] = "不足" + ingotsWithdrawData.yuanBaoTemplate.extractMinAmount + "元，继续努力哦！"
        }

        // Only an amount above max reaches this branch, and such an amount fails both earlier
        // conditions, so at most one status message is set.
        if (ingotsWithdrawData.canExtractYuanBaoNum > ingotsWithdrawData.yuanBaoTemplate.extractMaxAmount) {
            // 超过最高提现价格
            Toaster.setView(R.layout.custom_toast_system_maintain_view)
            Toaster.setGravity(Gravity.TOP)
            Toaster.show("今日提现已达上限，明日再来！")
            map["status"] = "今日提现已达上限，明日再来！"
        }

        // 提现状态
        EventReporter.reportEventWithParams("report_withdraw_ingots_withdraw_status", map)
    }

    /**
     * post runs showGuideView later on the view's message queue, after highlightView has a size
     * and position to measure.
     */
    private fun showGuide(highlightView: ShapeTextView, rootView: ConstraintLayout) {
        if (SpHelper.getBoolean("isFirstIngotsWithdraw", true)) {
            highlightView.post {
                showGuideView(highlightView, rootView)
            }
        }
    }

    private fun showGuideView(highlightView: ShapeTextView, rootView: ConstraintLayout) {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.dialog_first_ingots_guide, null)
        val lightView = inflate.findViewById<GuideView>(R.id.guideView)
        val tvHint = inflate.findViewById<TextView>(R.id.tv_hint)

        // 获取矩形高亮区域在屏幕中的位置
        val rect = Rect()
        // getDrawingRect gives the view's size in its own coordinates. Moving left and top to the
        // screen location and adding it to right and bottom yields the on-screen rectangle. With
        // no scroll, a 200x80 view at (40, 600) becomes (40, 600, 240, 680).
        highlightView.getDrawingRect(rect)
        val location = IntArray(2)
        highlightView.getLocationOnScreen(location)
        rect.left = location[0]
        rect.top = location[1]
        rect.right += rect.left
        rect.bottom += rect.top

        val params =
            tvHint.layoutParams as RelativeLayout.LayoutParams
        // The highlighted area's screen bottom becomes the hint's top margin, so the hint sits
        // directly below it.
        params.setMargins(0, rect.bottom, 0, 0)
        tvHint.layoutParams = params

        // A zero balance shows generic text. Otherwise the hint names the balance and the
        // formatted extractable amount.
        if (ingotsWithdrawData.userHaveYuanBaoNum == 0) {
            tvHint.text = "元宝数可以直接提现，无任何限制"
        } else {
            val spanUtils = SpanUtils()
            spanUtils.append("你当前有")
            spanUtils.append("${ingotsWithdrawData.userHaveYuanBaoNum}元宝")
            // setSpans colors only the segment just appended, the yuanBao count.
            spanUtils.setSpans(ForegroundColorSpan(Color.parseColor("#FFFFF03A")))
            spanUtils.append("，")
            spanUtils.append("\n可提现${MoneyFormatter.formatMoney(ingotsWithdrawData.canExtractYuanBaoNum.toString())}元")
            tvHint.text = spanUtils.create()
        }

        rootView.addView(inflate)
        // Tapping the highlight forwards to the hint's click, which removes the overlay. When the
        // guide finishes, the hint is made visible.
        lightView.setHighlight(highlightView, object : GuideView.OnGuideListener {
            override fun onHighlightClick() {
                // 点击
                tvHint.performClick()
            }

            override fun finish() {
                // 关闭之后展示了
                tvHint.visibility = View.VISIBLE
            }
        })
        // The flag is cleared only when the hint is tapped. If it is never tapped, the flag stays
        // true and the guide shows again on the next open.
        tvHint.setOnClickListener {
            rootView.removeView(inflate)
            SpHelper.putBoolean("isFirstIngotsWithdraw", false)
        }
        lightView.startGuide()
    }

    private fun onCloseClick(requireView: View) {
        dismiss()
    }

    /**
     * 全面屏适配
     */
    private fun setupFullScreen() {
        // Only above LOLLIPOP, it adds the layout-in-screen and no-limits flags so the window can
        // extend to the screen edges.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val decorView =
                findViewById<View>(android.R.id.content) as ViewGroup
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * onWithdraw receives the extractable amount as a Double plus a type code, which this dialog
     * always passes as 1. onRecordClick fires from the underlined record link.
     */
    interface OnClickBack {
        fun onWithdraw(money: Double, type: Int)
        fun onRecordClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_ingots_withdraw_view)
        setupWindow()
        initView()
        setupFullScreen()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
