/*
 * Presents a full-screen login dialog that the back key and outside taps cannot dismiss, with two
 * login buttons, a consent row and a line linking to the privacy policy and user agreement. The
 * checked flag is the shared state. Each login button first drops repeated taps, then checks that
 * the needed app is installed. It calls the matching LoginCallback method only when checked is
 * true, and otherwise shows a toast and vibrates. onCreate must inflate the layout before
 * setupWindow, initView and adjustStatusBarPadding run, since they look up views and window
 * attributes. setCloseVisible depends on the closeButton field that initView fills in.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.ui.activity.WebActivity

import kotlinx.coroutines.Job

import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import me.hgj.jetpackmvvm.ext.util.vibrator

@SuppressLint("ResourceAsColor")
class WxLoginDialog(context: Context, private val callBack: LoginCallback) :
    Dialog(context, R.style.BaseDialog) {

    private var checked = false
    /**
     * Obtained by casting the constructor's context, so the dialog must be built with an Activity;
     * any other Context throws ClassCastException during construction.
     */
    private val activity: Activity

    private var job: Job? = null

    init {
        activity = context as Activity
    }

    /** What became of a login that the dialog started. */
    interface Callback {
        fun onLoginCancel()
        fun onLoginSuccess()
    }

    /**
     * Receives the chosen login method. The dialog calls these only after consent is checked and
     * the matching app is installed, and it does not dismiss itself afterwards.
     */
    interface LoginCallback {
        fun onWxLogin()
        fun onAlipayLogin()
    }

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
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    /**
     * Kept so setCloseVisible can reach the close view; it stays null until initView has run in
     * onCreate.
     */
    private var closeButton: ImageView? = null
    private fun initView() {
        val wxLoginBtn: RelativeLayout = findViewById<ShapeRelativeLayout>(R.id.rl_wx_login_btn)
        val aliLoginBtn = findViewById<ShapeRelativeLayout>(R.id.ll_alipay_login_btn)

        val loginLayout = findViewById<LinearLayout>(R.id.llt_login)
        val loginImg = findViewById<ImageView>(R.id.img_login)
        val tvTip = findViewById<ShapeTextView>(R.id.shape_text_tips)
        val ivTip = findViewById<ImageView>(R.id.bubble_tips)
        // This id comes from the com.vallaria.ad R class rather than the app's own, and the result
        // is treated as nullable, so a layout without that view simply has no close handler.
        val closeBtn = findViewById<ImageView>(com.vallaria.ad.R.id.iv_close)
        closeButton = closeBtn
        closeBtn?.setOnClickListener {
            dismiss()
        }
        wxLoginBtn.setOnClickListener {
            // Returns early when TimeUtil.isRepeatedCall(500L) is true, so that tap produces no
            // toast, vibration or callback.
            if (TimeUtil.isRepeatedCall(500L)) {
                return@setOnClickListener
            }
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                ToastUtils.showShort(R.string.not_install_wechat_tips)
            } else {
                if (checked) {
                    callBack.onWxLogin()
                } else {
                    ToastUtils.showShort("请勾选后再点击登录")
                    context.vibrator?.vibrate(100)
                }
            }
        }
        // Uses the same gate as the first button, but the listener is attached through
        // setOnclickNoRepeat, so taps pass both that helper's filter and the TimeUtil check.
        setOnclickNoRepeat(aliLoginBtn) {
            if (TimeUtil.isRepeatedCall(500L)) {
                return@setOnclickNoRepeat
            }
            if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
                ToastUtils.showShort(R.string.not_install_alipay_tips)
            } else {
                if (checked) {
                    callBack.onAlipayLogin()
                } else {
                    ToastUtils.showShort("请勾选后再点击登录")
                    context.vibrator?.vibrate(100)
                }
            }
        }
        // The branch reads the old value of checked. The image and tips are therefore set for the
        // new state before the flag flips: unchecking shows the tip views again, while checking
        // hides them and calls cancelJob. The reported event then uses the flipped value.
        loginLayout.setOnClickListener {
            if (checked) {
                loginImg.setImageResource(R.drawable.wx_login_unchecked)
                updateTips(true, tvTip, ivTip)
            } else {
                loginImg.setImageResource(R.drawable.wx_login_checked)
                updateTips(false, tvTip, ivTip)
                cancelJob()
            }
            checked = !checked
            EventReporter.reportEventWithParams("report_launch_login_checked", hashMapOf("isChecked" to if (checked) "点击勾选" else "取消勾选"))
        }
        val tvCheckAgreeCopy = findViewById<TextView>(R.id.tv_check_agree_copy)
        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight removes the press tint.
        tvCheckAgreeCopy.movementMethod = LinkMovementMethod.getInstance()
        tvCheckAgreeCopy.highlightColor = Color.TRANSPARENT
        // SpanUtils applies each setClickSpan to the segment appended just before it, so the two
        // spans cover the two bracketed titles. Each span opens WebActivity with its own title and
        // url extras and reports its own event.
        tvCheckAgreeCopy.text = SpanUtils().apply {
            append("登录代表同意")
            append("《隐私政策》")
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LogUtils.i("AppLog", "class = WxLoginDialog,method = onClick 隐私政策")
                    Intent(activity, WebActivity::class.java).apply {
                        putExtra("title", "隐私政策")
                        putExtra("url", "http://pages.example/privacy/index.html")
                        activity.startActivity(this)
                    }
                    EventReporter.reportEvent("report_launch_login_privacy_clause_click")
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Sets only the color without calling super, so the link is drawn in that
                    // color with no default underline.
                    ds.color = context.resources.getColor(R.color.color_ff2b3f)
                }
            })
            append("与")
            append("《用户协议》")
            setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    LogUtils.i("AppLog", "class = WxLoginDialog,method = onClick 用户协议")
                    Intent(activity, WebActivity::class.java).apply {
                        putExtra("title", "用户协议")
                        putExtra("url", "http://pages.example/contract/index.html")
                        activity.startActivity(this)
                    }
                    EventReporter.reportEvent("report_launch_login_user_agreement_click")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = context.resources.getColor(R.color.color_ff2b3f)
                }
            })
        }.create()
        // Fires once for each time initView runs, which is once per onCreate.
        EventReporter.reportEvent("report_launch_login_show")
    }


    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * With isExpand true both the tip text and its bubble become visible; with false both are set
     * to GONE, so they take up no layout space.
     */
    private fun updateTips(isExpand: Boolean, shapeTextView: ShapeTextView, ivTip: ImageView) {
        shapeTextView.visibility = if (isExpand) View.VISIBLE else View.GONE
        ivTip.visibility = if (isExpand) View.VISIBLE else View.GONE
    }

    private fun adjustStatusBarPadding() {
        // Same status bar padding and translucent bars as in the other dialog, applied only above
        // API 21 and only after the content view exists.
        if (Build.VERSION.SDK_INT > 21) {
            val mContentView = this.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
            val statusBarHeight = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            mContentView.setPadding(
                0,
                context.resources.getDimensionPixelSize(statusBarHeight),
                0,
                0
            )
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Has an effect only after onCreate; before that closeButton is null and the safe calls make
     * this a no-op.
     */
    fun setCloseVisible(visible: Boolean) {
        if (visible) {
            closeButton?.visibility = View.VISIBLE
        } else {
            closeButton?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_login)
        setupWindow()
        initView()
        adjustStatusBarPadding()
    }
}
