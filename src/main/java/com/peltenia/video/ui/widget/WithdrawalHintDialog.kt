/*
 * Shows a given amount and message on the WeChat withdrawal failure layout; the confirm button
 * closes it.
 */
package com.peltenia.video.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.peltenia.video.app.util.MoneyFormatter
import com.yhtl.video.cgnr.R

/**
 * Why a WeChat withdrawal cannot go ahead yet, with the amount waiting to be withdrawn.
 */
class WithdrawalHintDialog(context: Context, private val money: Double, private val message: String) :
    Dialog(context, R.style.BaseDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wechat_withdrawal_fail)
        // The Double's string form goes through MoneyFormatter, and 元 is appended after it.
        findViewById<TextView>(R.id.tv_amount).text = "${MoneyFormatter.format(money.toString())}元"
        findViewById<TextView>(R.id.tv_msg).text = message
        findViewById<View>(R.id.stv_confirm).setOnClickListener { dismiss() }
    }
}
