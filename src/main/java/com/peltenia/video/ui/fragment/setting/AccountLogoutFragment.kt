/*
 * Runs the account-closing page. The back icon and the keep-using button only leave the page. The
 * continue button closes the account only when the agree box is ticked: it removes four saved
 * preference keys, clears the user session, then starts sign-in again.
 */
package com.peltenia.video.ui.fragment.setting

import android.os.Bundle
import com.hjq.toast.Toaster
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.AuthHelper
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.databinding.FragmentAccountLogoutBinding
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.viewmodel.state.SettingViewModel
import com.yhtl.video.cgnr.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * Closing the account: once the user has agreed, the account is dropped from this device and
 * the app starts again at its sign-in.
 */
class AccountLogoutFragment : BaseVbFragment<SettingViewModel, FragmentAccountLogoutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        setOnclick(mViewBind.imgBack, mViewBind.tvUseContinue) { nav().navigateUp() }
        setOnclick(mViewBind.tvLogoutContinue) {
            // Without the tick nothing is cleared; the user sees a toast and stays on the page.
            if (!mViewBind.checkboxAgree.isChecked) {
                Toaster.show(getString(R.string.account_logout_need_agree))
                return@setOnclick
            }
            listOf("is_bind_wx", "is_bind_alipay", "wx_degree", "riskPunishRecordBeans").forEach { SpHelper.remove(it) }
            UserSession.clear()
            // This runs last, so sign-in starts with no session left.
            AuthHelper.launch(YoYoApplication.getInstance())
        }
    }
}
