/*
 * Shows a full-screen daily withdrawal description that cannot be cancelled. Its text comes from a
 * format string that includes the app name, and only its close icon closes it. onCreate sets the
 * layout first, because bindViews and applyStatusBarPadding look up views in it. It then sizes the
 * window to fill the screen, binds the text and the close icon, and pads the content below the
 * status bar.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.yhtl.video.cgnr.R

@SuppressLint("ResourceAsColor")
class EverydayWithdrawDescribeDialog(context: Context) : Dialog(context, R.style.BaseDialog) {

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
        this.setCanceledOnTouchOutside(false)

        // 全屏显示
        val params = win.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        // Writing the attributes back is what applies the new size to the window.
        win.attributes = params
    }

    private fun bindViews() {
        // The app name is read from the com.qq.e resources and becomes the third format argument.
        val appName = context.resources.getString(com.qq.e.R.string.app_name)
        // The string resource must take its format arguments in this order: 100, 200, then the app
        // name.
        val describeContent = context.resources.getString(
            R.string.everyday_withdraw_describe_content,
            100,
            200,
            appName
        )
        val tvContent = this.findViewById<TextView>(com.vallaria.ad.R.id.tv_content)
        tvContent.text = describeContent
        val ivClose = this.findViewById<ImageView>(com.vallaria.ad.R.id.dialog_close)
        // setupWindow turns off Back and outside taps, so this icon is the only way to close the
        // dialog.
        ivClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun applyStatusBarPadding() {
        // On SDK 22 and above, top padding equals the status bar height. If the dimen is not
        // found, getIdentifier returns 0, and getDimensionPixelSize then throws
        // Resources.NotFoundException.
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
            // These flags let the window reach under the status bar, which is why the content gets
            // the top padding set above.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window!!.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_everyday_withdraw_describe_view)
        setupWindow()
        bindViews()
        applyStatusBarPadding()
    }
}
