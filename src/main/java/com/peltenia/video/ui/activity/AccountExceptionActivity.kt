/*
 * Shows a screen for an account in an abnormal state and offers two exits, each of which first
 * wipes the stored login and binding flags and the in-memory session. Signing out reports a click
 * event, clears that data and then ends the whole app. Continuing clears the same data, closes
 * this screen and hands off to AuthHelper.launch with the application instance.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.app.util.AuthHelper
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.databinding.ActivityAccountExceptionBinding
import com.peltenia.video.viewmodel.state.MainViewModel

import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * 账户异常页面
 */
class AccountExceptionActivity : BaseVbActivity<MainViewModel, ActivityAccountExceptionBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Sign-out clears the same keys as the continue button below, so keep both lists in step.
        // Any throw while clearing is swallowed so that AppUtils.exitApp() still runs.
        setOnclick(mViewBind.btnSignOut) { _: View ->
            //注销账户
            try {
                // The report is sent first inside the try, so if it throws, all the clearing below
                // is skipped, but the app still exits.
                EventReporter.report("report_user_signout_dialog_click")
                SpHelper.putBoolean("wx_login_status", false)
                // is_new_user is written as true rather than removed, so after either button it
                // reads as a new user instead of being absent.
                SpHelper.putBoolean("is_new_user", true)
                SpHelper.putBoolean("is_bind_wx", false)
                SpHelper.putBoolean("is_bind_alipay", false)
                SpHelper.remove("is_bind_wx")
                SpHelper.remove("wx_login_info")
                SpHelper.remove("wx_degree")
                SpHelper.remove("token")
                SpHelper.remove("uuid")
                SpHelper.remove("riskPunishRecordBeans")

                UserSession.clear()
            } catch (e: Throwable) {
            }
            AppUtils.exitApp();
        }
        // Unlike sign-out, this path has no try/catch, so a throw while clearing stops the finish
        // and launch steps.
        setOnclick(mViewBind.btnContinue) { _: View ->
            //清空账户信息后关闭页面
            SpHelper.putBoolean("wx_login_status", false)
            SpHelper.putBoolean("is_new_user", true)
            SpHelper.putBoolean("is_bind_wx", false)
            SpHelper.putBoolean("is_bind_alipay", false)
            SpHelper.remove("is_bind_wx")
            SpHelper.remove("wx_login_info")
            SpHelper.remove("wx_degree")
            SpHelper.remove("token")
            SpHelper.remove("uuid")
            SpHelper.remove("riskPunishRecordBeans")

            UserSession.clear()
            // finish() runs before AuthHelper.launch, and the launch is given the application
            // instance rather than this activity.
            finish()
            AuthHelper.launch(YoYoApplication.getInstance())
        }
    }
}
