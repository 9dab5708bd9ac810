/*
 * Shows a full-screen dialog that the back key and outside taps cannot dismiss, reporting a
 * credited amount, with two controls that both just dismiss it. onCreate inflates the layout
 * first, because setupWindow, initView and adjustStatusBarPadding all depend on the window and
 * views that setContentView creates. The only state is the amount passed to the constructor.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.hjq.shape.view.ShapeTextView
import com.yhtl.video.cgnr.R

@SuppressLint("ResourceAsColor")
class WinningDialog(context: Context, private val amount: Double) :
    Dialog(context, R.style.BaseDialog) {


    /**
     * Makes the window fill the screen and turns off back-key and outside-touch cancelling, so the
     * user closes the dialog through the controls wired in initView; the !! relies on the window
     * existing once the dialog is created.
     */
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

    private fun initView() {
        val wxIcon = findViewById<ImageView>(R.id.img_center_wx)
        val wxMoney = findViewById<TextView>(R.id.tv_wx_money)
        wxIcon.setImageResource(R.drawable.icon_pay_type_wechat)
        // The amount goes through Double's default toString, so 5.0 shows as 5.0 and 0.3 as 0.3,
        // with no rounding or fixed number of decimals.
        wxMoney.text = "微信到账${amount} 元"


        findViewById<ShapeTextView>(R.id.img_btn).setOnClickListener {
            dismiss()
        }

        findViewById<ImageView>(R.id.dialog_task_reward_close).setOnClickListener {
            dismiss()
        }
    }

    private fun adjustStatusBarPadding() {
        // Above API 21 only, pads the content view's top by the system status_bar_height dimension
        // and makes the status and navigation bars translucent, so content starts below the status
        // bar instead of under it.
        if (Build.VERSION.SDK_INT > 21) {
            val mContentView = this.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_withdraw_success_view)
        setupWindow()
        initView()
        adjustStatusBarPadding()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
