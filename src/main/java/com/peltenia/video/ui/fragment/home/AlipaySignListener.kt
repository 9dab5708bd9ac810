/*
 * Handles a check-in dialog choice by paying out to an Alipay account, either directly or after an
 * Alipay authorization. When the fragment already holds an account, the chosen position and
 * account are stored on it, and then either a reward ad is triggered or the task view model signs
 * at once. Otherwise a signature is requested from the user-info view model, and each value it
 * emits starts the Alipay auth flow. The auth result is stored on the fragment and its auth code
 * goes to the login view model to bind the account.
 */
package com.peltenia.video.ui.fragment.home

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.video.compress.AlipayAuthHelper
import com.peltenia.video.data.model.bean.AliSignBean
import com.peltenia.video.data.model.bean.PayResult
import com.peltenia.video.ui.widget.CheckInDialog

class AlipaySignListener internal constructor(private val fragment: HomeToutiaoFragment) : CheckInDialog.CheckInListener {
    override fun onCheckIn(position: Int, account: String?, triggerAd: Boolean) {
        val alipaySignBean = HomeToutiaoFragment.getAlipaySignBean(fragment)
        // A null bean counts as empty here, so authorization is needed unless a non-empty account
        // is already stored.
        if (!TextUtils.isEmpty(alipaySignBean?.alipayAccount)) {
            HomeToutiaoFragment.setExtractPosition(fragment, position)
            // On this path the account must be non-null, because !! throws otherwise.
            HomeToutiaoFragment.setAlipayAccount(fragment, account!!)
            if (triggerAd) {
                HomeToutiaoFragment.triggerRewardAd(fragment, 14)
            } else HomeToutiaoFragment.getTaskViewModelOf(fragment).alipaySign(position)
        } else {
            HomeToutiaoFragment.getUserInfoViewModelOf(fragment).requestAliSignature().observe(fragment, Observer { aliSignBean: AliSignBean ->
                authorizeAndPay(fragment, position, triggerAd, aliSignBean)
            })
        }
    }

    override fun onClose() {
        // Closing the dialog hands control to the fragment's new-user dialog trigger.
        HomeToutiaoFragment.triggerNewUserDialog(fragment)
    }

    companion object {
        private fun authorizeAndPay(fragment: HomeToutiaoFragment, position: Int, triggerAd: Boolean, aliSignBean: AliSignBean) {
            ToastUtils.showShort("现金将在授权成功后到账")
            AlipayAuthHelper.auth(fragment.requireActivity(), aliSignBean.url, object : AlipayAuthHelper.AlipayAuthCallback {
                override fun onAuthResult(success: Boolean, payResult: PayResult?) {
                    HomeToutiaoFragment.setExtractPosition(fragment, position)
                    HomeToutiaoFragment.setAlipayAccount(fragment, payResult?.userId!!)
                    // The ad choice is only recorded here, and this callback then binds the auth
                    // code with the value 2.
                    HomeToutiaoFragment.setWaitingForAd(fragment, triggerAd)
                    HomeToutiaoFragment.getLoginViewModelOf(fragment).bindAlipay(payResult?.authCode.toString(), 2)
                }

                override fun onAuthError(message: String?) {}
            })
        }
    }
}
