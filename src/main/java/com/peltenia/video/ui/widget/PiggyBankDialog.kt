/*
 * Shows a full-screen dialog that the back key and outside taps cannot close, so it closes only
 * through its close icon or a direct dismiss call. onCreate sets the layout first, then adjusts
 * the window, then wires the icon. This order matters because the icon lookup searches the content
 * view set just before.
 */
package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

@SuppressLint("ResourceAsColor")
class PiggyBankDialog(context: Context): Dialog(context, com.yhtl.video.cgnr.R.style.BaseDialog) {

    /**
     * 初始化窗口
     */
    @SuppressLint("ResourceAsColor")
    private fun initWindow(){
        window!!.let {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // With both cancel paths turned off, the close icon is the only way the user can
            // leave.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val lp = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            // The edited attributes are assigned back so the MATCH_PARENT width and height take
            // effect on the window.
            it.attributes = lp
            // These flags let the window lay out over the whole screen rather than only inside the
            // system bars.
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initCloseButton(){
        // dialog_piggy_bank must contain a view with this id from the com.vallaria.ad resources, since
        // the lookup uses that package's R.
        val ivClose = findViewById<ImageView>(com.vallaria.ad.R.id.iv_close)
        // Tapping the icon only dismisses the dialog and notifies no caller.
        setOnclickNoRepeat(ivClose) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.yhtl.video.cgnr.R.layout.dialog_piggy_bank)
        initWindow()
        initCloseButton()
    }
}
