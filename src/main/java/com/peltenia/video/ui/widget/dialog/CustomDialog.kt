package com.peltenia.video.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.peltenia.video.ui.widget.AnimButton
import com.yhtl.video.cgnr.R

/**
 * A dialog on a layout with a title, a content whose links can be tapped, and a cancel and a
 * confirm button. It cannot be cancelled: Back only tells the callback.
 */
class CustomDialog(context: Context, @LayoutRes layout: Int) : Dialog(context, R.style.BaseDialog) {

    private var onCancel: (View?) -> Unit = {}
    private var onConfirm: (View?) -> Unit = {}
    private var onBack: () -> Unit = {}

    init {
        setContentView(layout)
    }

    fun setTitleRes(@StringRes title: Int) = findViewById<TextView>(com.vallaria.ad.R.id.tv_title).setText(title)

    fun setCancelText(@StringRes text: Int) = findViewById<TextView>(R.id.btn_cancel).setText(text)

    fun setConfirmText(@StringRes text: Int) = findViewById<AnimButton>(R.id.btn_ok).setText(context.getString(text))

    fun setContent(content: CharSequence) {
        findViewById<TextView>(com.vallaria.ad.R.id.tv_content).apply {
            text = content
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun setOnCancelClickListener(listener: (View?) -> Unit) {
        onCancel = listener
    }

    fun setOnConfirmClickListener(listener: (View?) -> Unit) {
        onConfirm = listener
    }

    /** Told when Back is pressed on the dialog. */
    fun setCallback(callback: () -> Unit) {
        onBack = callback
    }

    /** Wires the buttons and makes the dialog stay until one is tapped. */
    fun prepare() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View>(R.id.btn_cancel).setOnClickListener { onCancel(it) }
        findViewById<View>(R.id.btn_ok).setOnClickListener { onConfirm(it) }
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) onBack()
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun showDialog() = show()

    fun dismissDialog() = dismiss()
}
