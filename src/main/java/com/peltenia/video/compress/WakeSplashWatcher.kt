package com.peltenia.video.compress

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.ui.activity.SplashActivity
import com.vallaria.common.interfaces.NoDisplayActivity
import com.vallaria.common.interfaces.WakeSplashActivity

/**
 * Shows the splash again when the app comes back from the background to a WakeSplashActivity
 * screen: never over a NoDisplayActivity, nor soon after a link asked for no splash.
 */
class WakeSplashWatcher : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0
    private var wasInBackground = false

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ > 0 || !wasInBackground) return
        wasInBackground = false
        val sinceNoSplashLink = System.currentTimeMillis() - SpHelper.getLong("not_show_splash_time")
        if (activity is WakeSplashActivity && activity !is NoDisplayActivity && sinceNoSplashLink > QUIET_MILLIS) {
            SplashActivity.start(activity, WAKE_AD_SCENES)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedCount == 0) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        /** The splash ad place shown when the app comes back, as for a link that shows the splash. */
        const val WAKE_AD_SCENES = 2
        const val QUIET_MILLIS = 10_000L
    }
}
