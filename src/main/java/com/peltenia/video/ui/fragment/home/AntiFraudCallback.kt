/*
 * Reports the outcome of an anti-fraud check for a logged-in user to AntiFraudReporter. The event
 * pair comes from isNewUser: register with phoneOnePass for new users, login with phoneOneLogin
 * otherwise, and the user id is passed as text.
 */
package com.peltenia.video.ui.fragment.home

import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.commonfunction.antifraud.AntiFraudReporter
import com.peltenia.video.data.model.bean.LoginUserInfoVo

class AntiFraudCallback(
    private val userInfo: LoginUserInfoVo
) : AntiFraudManager.VerifyListener {

    /**
     * AntiFraudManager calls this when verification fails; the branch is chosen only by isNewUser,
     * not by the failure.
     */
    override fun onFailed() {
        // A new user is reported under register and phoneOnePass; any other user takes the login
        // branch.
        if (userInfo.isNewUser) {
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "register",
                "phoneOnePass",
                "",
                userInfo.id.toString()
            )
        } else {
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
     * AntiFraudManager calls this when verification passes; it branches on isNewUser just as
     * onFailed does.
     */
    override fun onSuccess() {
        if (userInfo.isNewUser) {
            AntiFraudReporter.report(
                YoYoApplication.getInstance().applicationContext,
                true,
                "register",
                "phoneOnePass",
                "",
                userInfo.id.toString()
            )
        } else {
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
