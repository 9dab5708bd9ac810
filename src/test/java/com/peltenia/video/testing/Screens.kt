package com.peltenia.video.testing

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.ui.activity.MainActivity
import com.vallaria.ad.contract.AdContract
import com.vallaria.ad.main.YoYoAdManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Builds and shows the activity that intent starts, and runs its first frames. Frames run only as
 * the clock moves, so that an endless animation does not keep the looper busy for ever.
 */
fun <T : Activity> launch(screen: Class<T>, intent: Intent = Intent()): T {
    ShadowChoreographer.setPaused(true)
    return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).also { launched = it }.setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
}

/** The last screen launched, to hand it a new intent as a link to a running screen does. */
lateinit var launched: ActivityController<out Activity>

/** The next activity that the app starts, once it starts one. */
fun nextStarted(timeoutMs: Long = 10_000): Intent {
    var next: Intent? = null
    awaitUntil(timeoutMs) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { next = it } != null }
    return next!!
}

/** The main screen of a user who agreed to the terms, once the ad configs came, opened with intent's extras. */
fun openMain(intent: Intent = Intent()): MainActivity {
    TestApi.server
    SpHelper.putBoolean("is_user_agree", true)
    YoYoApplication.getInstance().init(false, true)
    var adLayerReady = false
    YoYoAdManager.getConfig(RuntimeEnvironment.getApplication(), object : AdContract.View {
        override fun onAdSuccess() { adLayerReady = true }

        override fun onAdFail(err: String?) {}
    })
    awaitUntil { adLayerReady && AdConfigManager.getInstance().getAdConfig(1) != null }
    return launch(MainActivity::class.java, intent)
}

/** The screen's fragment of type T, at any depth, once its view is made. */
inline fun <reified T : Fragment> MainActivity.page(): T {
    var found: T? = null
    awaitUntil {
        found = allFragments(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull { it.view != null }
        found != null
    }
    return found!!
}

fun allFragments(fragments: List<Fragment>): List<Fragment> =
    fragments + fragments.flatMap { allFragments(it.childFragmentManager.fragments) }

/** Taps the list's row at position, or the view with id in it, once the row is laid out. */
fun RecyclerView.tapInRow(position: Int, id: Int? = null) {
    var row: View? = null
    awaitUntil { findViewHolderForAdapterPosition(position)?.itemView?.also { row = it } != null }
    (if (id == null) row!! else row!!.findViewById<View>(id)).tap()
}

/** Taps the view once its screen has set what a tap does, and a finger can reach it: shown, and not 0 px. */
fun View.tap() {
    awaitUntil { hasOnClickListeners() && isShown && width > 0 && height > 0 }
    performClick()
}

/** The dialog of type T once it shows. */
inline fun <reified T : Dialog> shownDialog(): T {
    awaitUntil { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
    return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
}
