/*
 * Asks the user to confirm quitting in a full-screen dialog that cannot be cancelled. Its hint
 * line can show an unclaimed cash amount read from SpHelper. The close icon only dismisses. Quit
 * and withdraw each report to the QuitConfirmCallback first and then dismiss. onCreate requests
 * the window feature, sets the layout, sizes the window and then binds the views, and that order
 * is required.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.peltenia.video.app.util.SpHelper
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class QuitConfirmDialog(context: Context, private val callBack: QuitConfirmCallback) : Dialog(context, com.yhtl.video.cgnr.R.style.BaseDialog) {
    /**
     * 初始化窗口
     */
    @SuppressLint("ResourceAsColor")
    private fun initWindow(){
        window!!.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
            // The layout flags are added only above API 21. On API 21 and below the window keeps
            // to the area inside the system bars.
            if (Build.VERSION.SDK_INT > 21) {
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }
        }
    }

    private fun initViews(){
        // The ids come from two different R classes, so the layout must define each id under the
        // package it is looked up from.
        val ivClose = findViewById<ImageView>(com.vallaria.ad.R.id.iv_close)
        val tvQuit = findViewById<TextView>(com.yhtl.video.cgnr.R.id.tv_quit)
        val tvWithdrawal = findViewById<TextView>(com.yhtl.video.cgnr.R.id.tv_withdrawal)
        val tvHint = findViewById<TextView>(com.vallaria.ad.R.id.tv_hint)
        val amount = SpHelper.getString("exitMsg")
        // If the stored value is null or empty, the layout's own hint text stays. A value of
        // "5.00" shows 今日还有5.00现金尚未提取.
        if(!TextUtils.isEmpty(amount)){
            tvHint.text = "今日还有${amount}现金尚未提取"
        }

        setOnclickNoRepeat(ivClose) {
            dismiss()
        }
        setOnclickNoRepeat(tvQuit) {
            // The callback runs before dismiss, so the receiver acts while the dialog is still
            // showing.
            callBack?.onQuit()
            dismiss()
        }
        setOnclickNoRepeat(tvWithdrawal) {
            callBack?.onWithdraw()
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView; calling it later
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.yhtl.video.cgnr.R.layout.dialog_quit_confirm)
        initWindow()
        initViews()
    }

    /**
     * Implemented by the caller to react to the two action buttons. The close icon calls neither
     * method.
     */
    interface QuitConfirmCallback{
        //退出
        fun onQuit()
        //提现
        fun onWithdraw()
    }
}
