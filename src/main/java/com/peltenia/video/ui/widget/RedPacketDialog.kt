package com.peltenia.video.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.yhtl.video.cgnr.R

/**
 * The red packet after the user's first answer; its button goes on to the next video.
 */
class RedPacketDialog(context: Context, private val callback: Callback) : Dialog(context, R.style.BaseDialog) {

    interface Callback {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_red_packet)
        setCancelable(false)
        findViewById<android.view.View>(R.id.btn_next_video).setOnClickListener {
            dismiss()
            callback.onConfirm()
        }
    }
}
