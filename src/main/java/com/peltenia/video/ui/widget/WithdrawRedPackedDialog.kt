/*
 * Shows a full-screen reward dialog that cannot be cancelled, whose text, image and badge depend
 * on the win flag. It hands control back through the WithdrawTipsListener declared in
 * WithdrawTipsDialog. onCreate sets the layout before setupWindow, initViews and adjustStatusBar,
 * since the last two look up views in it. Both the close icon and the confirm button call
 * onConfirm and then dismiss, so the listener cannot tell which one was pressed.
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
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.MoneyFormatter
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * win selects between two presentations of the same amount; callback may be null, and then both
 * buttons only dismiss.
 */
class WithdrawRedPackedDialog(context: Context,private val win:Boolean,private val amount:Double,private val callback: WithdrawTipsDialog.WithdrawTipsListener?) :
    Dialog(context,R.style.BaseDialog) {
    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val window: Window = window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //声明是全屏，隐藏状态栏，这样弹窗中内容就无法顶到状态栏上去
        // With cancel and outside-touch disabled, the only exits are the two buttons wired in
        // initViews.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = attributes
    }

    private fun initViews() {
        val titleImageView = findViewById<ImageView>(R.id.img_title)
        val red_packed_tv = findViewById<TextView>(R.id.tv_task_reward_copy)
        val red_packed_iv = findViewById<ImageView>(R.id.img_red_packed_view)
        val red_packed_badge_view = findViewById<TextView>(R.id.tv_red_packed_badge)
        val tvUserNumber = findViewById<TextView>(R.id.tv_number)
        val submitBtn = findViewById<ShapeLinearLayout>(R.id.llt_btn)
        val btnIv = findViewById<ImageView>(R.id.img_btn)
        val closeIv = findViewById<ImageView>(R.id.dialog_task_reward_close)
        // When win is true, the amount carries the ingot unit, the ingot image is shown and the
        // badge is removed from layout. Otherwise the amount is in yuan, with the red-packet image
        // and a visible badge. For example, amount 2.0 is formatted from "2.0" and prefixed with a
        // plus sign before the chosen unit.
        if (win){
            red_packed_tv.text = "运气太好啦！"
            tvUserNumber.text = "+" + MoneyFormatter.formatPrice(amount.toString()) + "元宝"
            red_packed_iv.setImageResource(R.drawable.dialog_ingots_withdraw_ingots_view)
            red_packed_badge_view.visibility = View.GONE
        }else{
            red_packed_tv.text = "中奖啦！"
            tvUserNumber.text = "+" + MoneyFormatter.formatPrice(amount.toString()) + "元"
            red_packed_iv.setImageResource(R.drawable.home_red_packed)
            red_packed_badge_view.visibility = View.VISIBLE
        }

        // Closing still confirms, so callers handle dismissal by either button the same way.
        setOnclick(closeIv) {
            LogUtils.i("Tracer","class = WithdrawRedPackedDialog,method = initViewAndData 关闭")
            callback?.onConfirm()
            dismiss()
        }
        setOnclick(submitBtn) {
            LogUtils.i("Tracer","class = WithdrawRedPackedDialog,method = initViewAndData 开心收下")
            callback?.onConfirm()
            dismiss()
        }
    }

    private fun adjustStatusBar() {
        // Runs only on API 22 and above: pads the content view by the status bar height and lets
        // the window extend under the system bars.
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
        setContentView(R.layout.dialog_withdraw_redpacked)
        setupWindow()
        initViews()
        adjustStatusBar()
    }
}
