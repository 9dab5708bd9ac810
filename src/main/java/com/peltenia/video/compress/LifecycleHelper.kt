/*
 * Listens for the system broadcast sent when system dialogs close, and calls the stored listener
 * only when its reason extra marks the home key. The registered flag makes register and unregister
 * idempotent, so repeated calls neither register the receiver twice nor unregister one that is not
 * registered. The receiver lives on the activity, so unregister must run before the activity is
 * destroyed.
 */
package com.peltenia.video.compress

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Tells an activity when the user presses the home key while it is open. */
class LifecycleHelper(private val activity: Activity) {

    private var onHomePress: (() -> Unit)? = null
    private var registered = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Other close reasons are ignored, and a broadcast that arrives before a listener is
            // set does nothing.
            if (intent.getStringExtra(EXTRA_REASON) == REASON_HOME_KEY) onHomePress?.invoke()
        }
    }

    fun setListener(listener: () -> Unit) {
        onHomePress = listener
    }

    fun setOnHomePressListener(listener: () -> Unit) = setListener(listener)

    @Suppress("UnspecifiedRegisterReceiverFlag")
    fun register() {
        // Setting the flag before registering keeps a second call from adding the same receiver
        // again.
        if (registered) return
        registered = true
        @Suppress("DEPRECATION")
        activity.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    fun unregister() {
        // Unregistering a receiver that is not registered throws, so this guard lets stopWatch run
        // any number of times.
        if (!registered) return
        registered = false
        activity.unregisterReceiver(receiver)
    }

    fun startWatch() = register()

    fun stopWatch() = unregister()

    private companion object {
        const val EXTRA_REASON = "reason"
        const val REASON_HOME_KEY = "homekey"
    }
}
