package com.peltenia.video.app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.peltenia.video.app.eventViewModel
import signin.SignInStandIn

/**
 * The way into the app's sign-in.
 */
object AuthHelper {

    /** Starts the app again from its launcher screen on a new task, where the user signs in anew. */
    fun launch(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    /** Asks WeChat to sign the user in; the auth code comes back through the wxLoginCode event. */
    fun login(activity: Activity) {
        SignInStandIn.wechat { code -> eventViewModel().wxLoginCode.value = code }
    }
}
