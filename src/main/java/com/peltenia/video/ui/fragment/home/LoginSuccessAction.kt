package com.peltenia.video.ui.fragment.home

import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.data.model.bean.UserInfoVo22

/**
 * Runs after login: shows loading, refreshes home, user, mine and cash state, then starts ad
 * config and anti-fraud checks.
 */
internal class LoginSuccessAction(
    private val fragment: HomeFragment,
    private val userInfo: UserInfoVo22
) : () -> Unit {
    override fun invoke() {
        // Loading is shown before any refresh is started.
        fragment.callGetHomeViewModel().showLoading(true)
        fragment.callGetHomeViewModel().refreshHomeState()
        fragment.callGetHomeViewModel().reloadVideoList()
        fragment.callGetUserInfoViewModel().refreshUserInfo()
        fragment.callGetMineViewModel().refreshMineInfo()
        fragment.callGetHomeViewModel().refreshCashInfo()
        AdConfigManager.getInstance().init(YoYoApplication.getInstance().applicationContext, true)
        // Verification runs last; AntiFraudCallback reports for both outcomes.
        AntiFraudManager.getInstance().verify(
            YoYoApplication.getInstance().applicationContext,
            true,
            AntiFraudCallback(userInfo)
        )
    }
}
