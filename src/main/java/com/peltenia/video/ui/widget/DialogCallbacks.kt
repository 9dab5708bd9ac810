/*
 * Shows a full-screen, non-cancelable dialog that displays caller-supplied styled text with a
 * close icon and a confirm button. A mode value of 1 reveals an ad image and swaps the button
 * graphic. Confirming calls ConfirmListener.onConfirm and then dismisses; closing only dismisses.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.layout.ShapeLinearLayout
import com.yhtl.video.cgnr.R

@SuppressLint("ResourceAsColor")
class DialogCallbacks(
    context: Context,
    private val content: SpannableString,
    private val mode: Int,
    private val callback: ConfirmListener,
) : Dialog(context, R.style.BaseDialog) {

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The layout must be set before setupWindow, bindViews and adjustStatusBar use the window and
     * its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_withdraw_conditions_not_met)
        setupWindow()
        bindViews()
        adjustStatusBar()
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
        // Writing the attributes back makes the match-parent width and height take effect.
        window!!.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            window!!.attributes = this
        }
    }

    private fun bindViews() {
        val mClose = findViewById<ImageView>(R.id.dialog_task_reward_close)
        val mTvContent = findViewById<TextView>(com.vallaria.ad.R.id.tv_content)
        val mBtn = findViewById<ImageView>(R.id.img_btn)
        val mIvAd = findViewById<ImageView>(R.id.iv_ad)
        // Any other mode keeps the layout's default button image and leaves the ad image as laid
        // out.
        if (mode == 1) {
            mIvAd.visibility = View.VISIBLE
            mBtn.setImageResource(R.drawable.img_withdraw_now)
        }
        mTvContent.text = content
        mClose.setOnClickListener {
            dismiss()
        }
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        findViewById<ShapeLinearLayout>(R.id.llt_btn).setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
    }
    /**
     * Pads the content down by the status-bar height because the full-screen window may draw under
     * the bar; this only applies above API 21.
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

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Implemented by callers to react when the user confirms. Closing with the close icon does not
     * call it.
     */
    interface ConfirmListener {
        fun onConfirm()
    }
}
