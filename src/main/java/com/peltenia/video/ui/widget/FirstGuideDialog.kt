/*
 * Shows a full-screen guide dialog that the back key and outside taps cannot close, so its close
 * image is the only way out. onCreate inflates the layout and then sets up the window, wires the
 * close button, schedules a tracking report and pads for the status bar. The report is sent two
 * seconds after the views are bound.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import com.yhtl.video.cgnr.R
import com.peltenia.video.app.util.ActionTracker

@SuppressLint("ResourceAsColor")
class FirstGuideDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

    @SuppressLint("ResourceAsColor")
    private fun setupWindow() {
        val win = window!!
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // 去除状态栏
        win.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //设置点击dialog 外面区域是否消失
        this.setCancelable(false)
        // With both set to false, dismiss() from the close image is the only exit.
        this.setCanceledOnTouchOutside(false)

        // 全屏显示
        val params = win.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        win.attributes = params
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        val ivClose = this.findViewById<ImageView>(R.id.iv_btn)
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
        // Posted on the looper of the thread running onCreate; nothing in this class removes the
        // post, so it fires 2 s later whether or not the dialog is still open.
        Handler().postDelayed(
            { reportGuideShown() },
            2_000
        )
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun reportGuideShown() {
        ActionTracker.track(15)
    }

    private fun applyStatusBarPadding() {
        // Above API 21, pads the content by the system status_bar_height and lets the window cover
        // the whole screen, so the layout begins below the status bar.
        if (Build.VERSION.SDK_INT > 21) {
            val contentView = findViewById<ViewGroup>(android.R.id.content)
            val statusBarHeight = context.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            contentView.setPadding(
                0,
                context.resources.getDimensionPixelSize(statusBarHeight),
                0,
                0
            )
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_first_guide_view)
        setupWindow()
        bindViews()
        applyStatusBarPadding()
    }

    override fun show() {
        super.show()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
