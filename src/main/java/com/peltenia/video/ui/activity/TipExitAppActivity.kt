/*
 * Shows a screen that, once created, reports a sign-out event and clears the stored login, binding
 * and token values and the in-memory session. It then offers only a button that exits the whole
 * app. A "tips" string extra can replace the message, both at creation and when the running
 * instance gets a new intent.
 */
package com.peltenia.video.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.databinding.ActivityTipsExitAppBinding
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * Exit the application prompt page:
 */
class TipExitAppActivity : BaseVbActivity<MainViewModel, ActivityTipsExitAppBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Clear the saved login state
        try {
            // All steps share one try: if any call throws, the remaining removals and
            // UserSession.clear() are skipped, and the error is swallowed.
            EventReporter.reportEvent("report_user_signout_dialog_click")
            SpHelper.put("wx_login_status", false)
            SpHelper.put("is_new_user", true)
            SpHelper.put("is_bind_wx", false)
            SpHelper.put("is_bind_alipay", false)
            // is_bind_wx was written as false just above, and this removes the key, so no value
            // stays stored for it.
            SpHelper.remove("is_bind_wx")
            SpHelper.remove("wx_login_info")
            SpHelper.remove("wx_degree")
            SpHelper.remove("token")
            SpHelper.remove("uuid")
            SpHelper.remove("riskPunishRecordBeans")
            UserSession.clear()
        } catch (e: Throwable) {
        }
        // Closes the whole application instead of only finishing this screen.
        setOnclick(mViewBind.btnExit) {
            AppUtils.exitApp()
        }
        try {
            val tips = intent.getStringExtra("tips")
            // A null or empty extra leaves the layout's default message in place.
            if (!TextUtils.isEmpty(tips)) {
                mViewBind.tvTips?.text = tips
            }
        } catch (e: Exception) {
        }
    }

    /**
     * This override is empty and does not call super, so the back key does nothing and the exit
     * button is the only way out.
     */
    override fun onBackPressed() {
    }

    /**
     * This path updates only the message; the sign-out steps in initView do not run again for the
     * new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        try {
            val tips = intent?.getStringExtra("tips")
            if (!TextUtils.isEmpty(tips)) {
                mViewBind.tvTips?.text = tips
            }
        } catch (e: Exception) {
        }
    }
}
