/*
 * Shows a full-screen withdrawal confirmation that animates three steps and may show a native ad
 * beneath them. bindViews starts a first CountDownTimer that fills step one's bar. When it
 * finishes it starts a second timer for step two. When that one finishes, step three is marked and
 * the close icon appears. A java.util.Timer then schedules an automatic dismissal. Both the close
 * icon and that dismissal report success through CashWithdrawListener. The shared dismissTask and
 * dismissTimer let dismiss() cancel the pending auto-close. In parallel, loadAd takes a cached or
 * freshly loaded ad from AdManager and renders it into the ad container.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.yhtl.video.cgnr.R
import com.vallaria.ad.main.YoYoAd
import com.peltenia.video.app.util.MoneyFormatter
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.AdConfigBean
import java.util.Timer
import java.util.TimerTask

class CashWithdrawDialog : Dialog {
    /**
     * Length of each progress stage in milliseconds. The tick interval is durationMillis / 100 (15
     * ms), so each bar moves through values from 0 to about 100.
     */
    private val durationMillis = 1500L
    private val amount: Double
    /**
     * Set only once stage two finishes. dismiss() cancels both so the scheduled task cannot fire
     * after the dialog has already closed.
     */
    private var dismissTask: TimerTask? = null
    private var dismissTimer: Timer? = null
    private val callback: CashWithdrawListener?
    private var alipayStyle = false
    private var adContainer: ViewGroup? = null
    private var adContainerParent: ViewGroup? = null
    private var nativeCloseView: ImageView? = null

    interface CashWithdrawListener {
        fun onResult(result: Boolean)
    }

    constructor(
        context: Context,
        amount: Double,
        alipayStyle: Boolean, callback: CashWithdrawListener?
    ) : super(context, R.style.BaseDialog) {
        this.amount = amount
        this.callback = callback
        this.alipayStyle = alipayStyle
    }

    /**
     * Uses the default style by passing alipayStyle = false.
     */
    constructor(context: Context, amount: Double, callback: CashWithdrawListener?) : this(
        context,
        amount,
        false,
        callback
    )

    /**
     * Cancelling first means a manual close before the 5-second task runs does not lead to a
     * second onResult(true) call.
     */
    override fun dismiss() {
        dismissTask?.cancel()
        dismissTimer?.cancel()
        super.dismiss()
    }

    /**
     * setContentView must come first because every later step looks up views in that layout.
     * loadAd runs last so the ad containers found in bindViews are already assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_withdraw_confirm)
        setupWindow()
        bindViews()
        adjustStatusBar()
        loadAd()
    }

    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // Writing the attributes back to the window applies the match-parent size, so the dialog
        // covers the whole screen.
        window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = this
        }
    }

    private fun bindViews() {
        val mTitle = findViewById<ShapeRelativeLayout>(R.id.srl_title)
        val mImgType = findViewById<ImageView>(R.id.iv_type_icon)
        val mProgressOne: ProgressBar = findViewById(R.id.pb_step_one)
        val mImgOne: ImageView = findViewById(R.id.iv_step_one)
        val mProgressTwo: ProgressBar = findViewById(R.id.pb_step_two)
        val mImgTwo: ImageView = findViewById(R.id.iv_step_two)
        val mClose: ImageView = findViewById(com.vallaria.ad.R.id.iv_close)
        val mImgThree: ImageView = findViewById(R.id.iv_step_three)
        val mDesTwo: TextView = findViewById(R.id.tv_step_two)
        val mDesThree: TextView = findViewById(R.id.tv_step_three)
        val mTvAccount: TextView = findViewById(R.id.tv_account)
        val mTvAmount: TextView = findViewById(R.id.tv_amount)
        // The stored account id defaults to an empty value and is only displayed in the alternate
        // style.
        val aliPayUserId = SpHelper.getValue("aliPayUserId", "").toString()
        if (alipayStyle) {
            mTitle.shapeDrawableBuilder.apply {
                setSolidColor(Color.parseColor("#FF1777FF"))
                intoBackground()
            }
            mImgType.setImageResource(R.drawable.icon_withdraw_confirm_alipay)
            mImgOne.setImageResource(R.drawable.icon_withdraw_confirm_alipay_select)
            mProgressOne.progressDrawable = context.resources.getDrawable(R.drawable.progress_bar_alipay_vertical)
            mProgressTwo.progressDrawable = context.resources.getDrawable(R.drawable.progress_bar_alipay_vertical)
            mDesTwo.text = "申请成功支付宝提现处理中"
            mTvAccount.visibility = View.VISIBLE
            mTvAccount.text = "收款账号${aliPayUserId}"
        }
        adContainerParent = findViewById(R.id.ad_container_parent)
        adContainer = findViewById(com.vallaria.ad.R.id.ad_container)
        nativeCloseView = findViewById(R.id.iv_native_close)
        // Removes only the ad; the confirmation steps stay on screen.
        nativeCloseView?.setOnClickListener {
            hideAd()
        }
        mClose.setOnClickListener {
            EventReporter.report("report_home_withdrawal_result_close_click")
            callback?.onResult(true)
            dismiss()
        }
        mTvAmount.text = MoneyFormatter.format(amount.toString())
        // Created but not started here; stage one's onFinish starts it. Progress is elapsed time
        // divided by 15 ms. For example, with 600 ms remaining, (1500 - 600) / 15 = 60.
        val stageTwoTimer = object : CountDownTimer(durationMillis, durationMillis / 100) {
            override fun onTick(millisUntilFinished: Long) {
                mProgressTwo.progress =
                    (durationMillis - millisUntilFinished).div(durationMillis / 100).toInt()
            }

            override fun onFinish() {
                if (alipayStyle) {
                    mImgThree.setImageResource(R.drawable.icon_withdraw_confirm_alipay_select)
                } else {
                    mImgThree.setImageResource(R.drawable.icon_withdraw_confirm_select)
                }
                mDesThree.setTextColor(Color.parseColor("#FF333333"))
                mClose.visibility = View.VISIBLE
                // The timer is kept in dismissTimer so dismiss() can cancel it along with its
                // task.
                val timer = Timer().also { dismissTimer = it }
                dismissTask = object : TimerTask() {
                    override fun run() {
                        callback?.onResult(true)
                        dismiss()
                    }
                }
                // After 5000 ms the dialog closes itself and reports success, just as the close
                // icon would.
                timer.schedule(dismissTask, 5000L)
                cancel()
            }
        }
        // Stage one starts as soon as the views are bound. The two stages together take about 3000
        // ms before the close icon is shown.
        object : CountDownTimer(durationMillis, durationMillis / 100) {
            override fun onTick(millisUntilFinished: Long) {
                mProgressOne.progress =
                    (durationMillis - millisUntilFinished).div(durationMillis / 100).toInt()
            }

            override fun onFinish() {
                if (alipayStyle) {
                    mImgTwo.setImageResource(R.drawable.icon_withdraw_confirm_alipay_select)
                } else {
                    mImgTwo.setImageResource(R.drawable.icon_withdraw_confirm_select)
                }
                mDesTwo.setTextColor(Color.parseColor("#FF333333"))
                stageTwoTimer.start()
                cancel()
            }
        }.start()
    }

    /**
     * INVISIBLE keeps the container's layout space. renderAdView's delayed check reads this
     * visibility to decide whether to show its close icon.
     */
    private fun hideAd() {
        adContainer?.removeAllViews()
        adContainerParent?.visibility = View.INVISIBLE
    }

    /**
     * Only ads that provide a view are shown; a null view leaves the ad area as it is.
     */
    private fun renderAdView(yoyoAd: YoYoAd) {
        val adView = yoyoAd.view
        LogUtils.i("WithdrawConfirmDialog", "autoRender adView = $adView")
        if (adView != null) {
            // A view can have only one parent, so it is detached from any earlier container before
            // addView.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            adContainerParent?.visibility = View.VISIBLE
            adContainer?.addView(adView)
            // The exposure is reported after the view is attached, and clicks are then registered
            // against the same container.
            yoyoAd.exposure(adView)
            yoyoAd.onAdClicked(adContainer, adContainer)
            // The ad's close icon appears after 2 seconds, but only if the ad was not hidden in
            // the meantime.
            ThreadUtils.runOnUiThreadDelayed({
                adContainerParent?.apply {
                    if (visibility == View.VISIBLE) {
                        nativeCloseView?.visibility = View.VISIBLE
                    }
                }
            }, 2000)
        }
    }

    /**
     * removeAd takes the ad out of AdManager, so each cached ad is shown once. A null result ends
     * quietly. Ads that are not native express are only logged.
     */
    private fun showNativeAd(adId: Int) {
        val yoyoAd = AdManager.removeAd(adId) ?: return
        LogUtils.i("WithdrawConfirmDialog", "showNativeAd yoyoAd = $yoyoAd")
        if (yoyoAd.isNativeExpress) {
            renderAdView(yoyoAd)
        } else {
            LogUtils.i("WithdrawConfirmDialog", "不支持自渲染广告")
        }
    }

    /**
     * With no config for this slot, no ad is requested. A ready ad is shown at once. Otherwise one
     * is loaded at the screen width minus 24 dp.
     */
    private fun loadAd() {
        val adConfig: AdConfigBean =
            AdConfigManager.getInstance().getAdConfig(11) ?: return
        if (AdManager.isAdReady(adConfig.adId)) {
            showNativeAd(adConfig.adId)
        } else {
            AdManager.loadAd(
                context,
                adConfig,
                object : AdManager.AdLoadListener {
                    override fun onAdSuccess() {
                        // The load may finish after the dialog has closed; in that case the ad is
                        // not shown.
                        if (isShowing) {
                            showNativeAd(adConfig.adId)
                        } else {
                            LogUtils.i("WithdrawConfirmDialog", "adSuccess not isShowing")
                        }
                    }

                    // A failed load is ignored and the dialog works without an ad.
                    override fun onAdFailed(s: String?) {}
                },
                ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f)
            )
        }
    }

    /**
     * The window is full-screen with no layout limits, so the content is padded down by the system
     * status-bar height to keep it from sitting under the bar. This only applies above API 21.
     */
    private fun adjustStatusBar() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            @SuppressLint("InternalInsetResource") val resourceId = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
            val statusBarHeight: Int = context.resources.getDimensionPixelSize(resourceId)
            findViewById<ViewGroup>(android.R.id.content).setPadding(0, statusBarHeight, 0, 0)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}
