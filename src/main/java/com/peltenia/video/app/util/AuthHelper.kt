package com.peltenia.video.app.util

import android.content.Context
import android.content.Intent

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
}
