/*
 * Asks before logging out. Cancel only dismisses. Confirm clears the user session and two saved
 * binding flags, dismisses, then calls onConfirm.
 */
package com.peltenia.video.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.yhtl.video.cgnr.R

/**
 * Asks before logging out; on yes the session is cleared and the callback is told.
 */
class LogoutDialog(context: Context, private val callback: Callback) : Dialog(context, R.style.BaseDialog) {

    interface Callback {
        fun onConfirm()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_logout)
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(com.vallaria.ad.R.id.tv_confirm).setOnClickListener {
            // Clearing comes before the callback, so whatever onConfirm does already sees no
            // session.
            UserSession.clear()
            SpHelper.remove("is_bind_wx")
            SpHelper.remove("is_bind_alipay")
            dismiss()
            callback.onConfirm()
        }
    }
}
