/*
 * Turns a successful login into refresh requests on the fragment's home, user info and mine view
 * models, then app-wide ad setup and an anti-fraud check whose result AntiFraudCallback reports
 * for this user.
 */
package com.peltenia.video.ui.fragment.home

import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.data.model.bean.LoginUserInfoVo

/**
 * Runs after login: reloads the videos and refreshes home, user, mine and cash state, then starts
 * ad config and anti-fraud checks.
 */
internal class LoginSuccessAction(
    private val fragment: HomeFragment,
    private val userInfo: LoginUserInfoVo
) : () -> Unit {
    override fun invoke() {
        fragment.callGetHomeViewModel().getHomeData(true)
        fragment.callGetHomeViewModel().getIngotsWithdrawConfig()
        fragment.callGetHomeViewModel().requestDailyTaskInfo()
        fragment.callGetUserInfoViewModel().requestUserAccountInfo()
        fragment.callGetMineViewModel().requestMineWithdrawConfig()
        fragment.callGetHomeViewModel().getAnswerWithdrawConfig()
        // Both singletons get the application context, not the fragment's own context.
        AdConfigManager.getInstance().init(YoYoApplication.getInstance().applicationContext, true)
        // The callback keeps userInfo so its report can tell a new user's registration from a
        // returning user's login.
        AntiFraudManager.getInstance().verify(
            YoYoApplication.getInstance().applicationContext,
            true,
            AntiFraudCallback(userInfo)
        )
    }
}
