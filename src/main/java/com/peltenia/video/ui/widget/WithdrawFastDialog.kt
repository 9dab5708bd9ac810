/*
 * Shows a full-screen dialog that cannot be cancelled and announces a fast withdrawal amount, then
 * reports back through FastCallback. onCreate sets the layout first, then setupWindow sizes and
 * locks the window. initViews fills in the amount and wires the buttons, and adjustStatusBar pads
 * the content below the status bar; both of these look up views, so the layout must be set before
 * them. The submit button reports true and closes, while the close icon only closes.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * amount is shown formatted with a currency suffix; callback may be null, and then submit only
 * dismisses.
 */
class WithdrawFastDialog(context: Context, private val amount:Double,private val callback: FastCallback?) :
    Dialog(context,R.style.BaseDialog)  {
    interface FastCallback  {
        /**
         * In this dialog it is only ever called with true, from the submit button.
         */
        fun onResult(result:Boolean)
    }
    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val window: Window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //声明是全屏，隐藏状态栏，这样弹窗中内容就无法顶到状态栏上去
        // Back presses and outside taps are both ignored, so the two buttons are the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initViews() {
        val tvUserNumber = findViewById<TextView>(R.id.tv_number)
        val submitBtn = findViewById<ShapeLinearLayout>(R.id.llt_btn)
        val closeIv = findViewById<ImageView>(R.id.dialog_task_reward_close)
        // amount goes through toString before formatting, so 1.5 is passed as "1.5"; the result
        // gets a leading plus sign and the unit.
        tvUserNumber.text = "+" + MoneyFormatter.formatPrice(amount.toString()) + "元"
        setOnclick(closeIv) {
            // Closing dismisses without notifying the callback, so the caller hears nothing in
            // that case.
            dismiss()
        }
        setOnclick(submitBtn) {
            callback?.onResult(true)
            dismiss()
        }
    }

    private fun adjustStatusBar() {
        // Runs only on API 22 and above: the top padding equals the system status bar height, so
        // content starts below the bar while the window is allowed to extend under it.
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
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_withdraw_fast)
        setupWindow()
        initViews()
        adjustStatusBar()
    }
}
