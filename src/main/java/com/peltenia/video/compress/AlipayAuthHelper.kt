package com.peltenia.video.compress

import android.app.Activity
import com.peltenia.video.data.model.bean.PayResult
import signin.SignInStandIn

/**
 * Alipay authorisation for binding the user's Alipay account, with the signed request the server
 * gives (requestAliSignature).
 */
object AlipayAuthHelper {

    interface AlipayAuthCallback {
        fun onAuthResult(success: Boolean, result: PayResult?)

        fun onAuthError(msg: String?)
    }

    fun auth(activity: Activity, url: String, callback: AlipayAuthCallback) {
        SignInStandIn.alipay(url) { authCode, userId ->
            if (!activity.isFinishing) callback.onAuthResult(true, PayResult(authCode, userId))
        }
    }
}
