package com.peltenia.video

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.launch
import com.yhtl.video.cgnr.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start: opens the app as the launcher does, under Robolectric, against the API server
 * stand-in, agrees to the privacy terms, and prints each screen it reaches. Run it with
 * `mvn -B test -Dtest=AppStart` (the name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .also { println("screen: ${it.javaClass.simpleName}") }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("API server stand-in: ${TestApi.server.baseUrl}")
        var screen = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("dialog: ${it.findViewById<TextView>(com.vallaria.ad.R.id.tv_title).text} -> agree")
            it.findViewById<View>(R.id.btn_ok).performClick()
        }
        while (screen !is com.peltenia.video.ui.activity.MainActivity) {
            var next: Intent? = null
            awaitUntil(15_000) { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            screen = open(next!!)
        }
        val tabs = screen.findViewById<BottomNavigationViewEx>(com.peltenia.video.R.id.mainBottom).menu
        println("tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title })
        println("page shown: " + screen.findViewById<ViewPager2>(com.peltenia.video.R.id.mainViewpager).currentItem)
    }
}
