/*
 * Reports a phone one-tap sign-in to the anti-fraud service after the anti-fraud SDK check
 * finishes. The event is a register event for a new user and a login event otherwise. Both the
 * success and the failure callbacks send this report, tagged with the user's id as a string.
 */
package com.peltenia.video.ui.fragment.home

import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.commonfunction.antifraud.AntiFraudReporter
import com.peltenia.video.data.model.bean.LoginUserInfoVo

class PhoneLoginReportCallback(private val userInfo: LoginUserInfoVo) :
    AntiFraudManager.VerifyListener {
    /**
     * The event name and source pair is chosen only by isNewUser, so a new user is always reported
     * as a register event.
     */
    override fun onSuccess() { //sdk 验证通过后上报
        if (userInfo.isNewUser) { //注册上报
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "register",
                "phoneOnePass",
                "",
                userInfo.id.toString()
            )
        } else { //登录上报
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "login",
                "phoneOneLogin",
                "",
                userInfo.id.toString()
            )
        }
    }

    /**
     * A failed SDK check still reports, with the same arguments as onSuccess, so the sign-in is
     * recorded either way.
     */
    override fun onFailed() {
        if (userInfo.isNewUser) { //注册上报
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "register",
                "phoneOnePass",
                "",
                userInfo.id.toString()
            )
        } else { //登录上报
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "login",
                "phoneOneLogin",
                "",
                userInfo.id.toString()
            )
        }
    }
}
