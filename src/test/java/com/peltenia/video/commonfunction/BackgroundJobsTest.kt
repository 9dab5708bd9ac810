/*
 * Drives the app's background work against the test server that TestApi starts: posted
 * notifications and taps on them, punishments that follow reported risk, repeated splash ad
 * clicks, and the consent dialog's attribution report. Each test polls with awaitUntil, which runs
 * the main looper while the network answers. Results are read from Robolectric's shadowed system
 * services or from the server's records for the user. A tap on a notification starts
 * HandleNotificationClickActivity. The test launches that activity by hand from the started
 * intent, then reads the link intent that the activity starts in turn.
 */
package com.peltenia.video.commonfunction

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.commonfunction.notification.HandleNotificationClickActivity
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.launch
import com.peltenia.video.testing.next
import com.peltenia.video.testing.nextStarted
import com.peltenia.video.testing.openMain
import com.peltenia.video.testing.signIn
import com.peltenia.video.ui.activity.SplashActivity
import com.peltenia.video.ui.activity.TipExitAppActivity
import com.peltenia.video.ui.activity.TipWarringActivity
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Asks for the shadow again on each call, so every poll sees the notifications posted since
     * the last one.
     */
    private fun notices() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Inflates the notification's RemoteViews into a new FrameLayout on each call, so its views
     * can be found and clicked like ordinary ones, and a later call sees the notice as last
     * posted.
     */
    private fun render(notification: Notification): View = notification.contentView.apply(app, FrameLayout(app))

    @Test
    fun theNoticesPostAndATapOnABadgedEntryCountsAgainstItsLimit() {
        openMain()
        // Both notices are posted some time after the main screen opens, so the test polls until
        // both ids are present instead of reading them at once.
        awaitUntil { notices().getNotification(21) != null && notices().getNotification(22) != null }
        val normal = render(notices().getNotification(21))
        assertEquals("今日答题奖励0.3元待领取", normal.findViewById<TextView>(com.vallaria.ad.R.id.title).text.toString())

        val resident = render(notices().getNotification(22))
        assertEquals(View.VISIBLE, resident.findViewById<View>(com.vallaria.ad.R.id.iv_btn1_flag).visibility)
        // Robolectric records the activity a click would start but does not run it, so the started
        // intent is taken with nextStarted and launched here to reach the link it opens.
        resident.findViewById<View>(R.id.click_layout_1).performClick()
        val tap = nextStarted()
        assertEquals(HandleNotificationClickActivity::class.java.name, tap.component!!.className)
        launch(HandleNotificationClickActivity::class.java, tap)
        assertEquals("cgnr://app/tab?tabType=3", nextStarted().dataString)
        // The badge is gone only in the notice as reposted, so the check renders notification 22
        // again on every poll.
        awaitUntil {
            render(notices().getNotification(22)).findViewById<View>(com.vallaria.ad.R.id.iv_btn1_flag).visibility == View.GONE
        }

        // A row of the multi-icon notice opens its own link.
        awaitUntil { notices().getNotification(23) != null }
        render(notices().getNotification(23)).findViewById<View>(R.id.item_wrapper2).performClick()
        launch(HandleNotificationClickActivity::class.java, nextStarted())
        assertEquals("cgnr://app/tab?tabType=2", nextStarted().dataString)
    }

    /**
     * Adds a punishment of the given type on the server through reportRisk and waits until the
     * user's list of punishments has grown. It then reports one answer and waits for the
     * userCashInfoLiveData reply. The caller checks what the app started in response.
     */
    private fun punishAndAnswer(uid: Int, type: Int) {
        val punishments = TestApi.server.backend.user(uid)!!.punishments
        val before = punishments.size
        RequestConfigViewModel().reportRisk(type, 30, 1, 1)
        // Compares against the size taken before the report, so punishments left by an earlier
        // call cannot end the wait early.
        awaitUntil { punishments.size > before }
        val home = RequestHomeViewModel()
        home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.3, 5, 1500, 0, 0, 1) }
    }

    @Test
    fun aNewPunishRecordFromAnAnswerWarnsOnceAndABanSignsOut() {
        val uid = signIn()
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        punishAndAnswer(uid, 1)
        assertEquals(TipWarringActivity::class.java.name, nextStarted().component!!.className)

        val home = RequestHomeViewModel()
        // A second answer with no new punishment must start no activity: the warning shows once
        // for each record.
        home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.3, 5, 1500, 0, 0, 1) }
        assertNull(shadowApp.nextStartedActivity)

        // A type 2 punishment leads to the exit screen rather than to another warning.
        punishAndAnswer(uid, 2)
        assertEquals(TipExitAppActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun repeatedSplashAdClicksPastTheRuleReportItsStrategy() {
        val uid = signIn()
        // The terms are agreed and the app is initialised before the splash opens, as openMain
        // does for the main screen.
        SpHelper.putBoolean("is_user_agree", true)
        YoYoApplication.getInstance().init(false, true)
        val adReports = TestApi.server.backend.user(uid)!!.adReports
        // Each round waits for more ad reports than the rounds before it left, then clicks the ad
        // twice and waits until the splash has removed it. Round 0 waits for more than 0 reports,
        // round 1 for more than 2.
        repeat(2) { round ->
            val splash = launch(SplashActivity::class.java)
            val container = splash.findViewById<android.view.ViewGroup>(R.id.splash_view)
            awaitUntil { adReports.size > round * 2 }
            repeat(2) { container.getChildAt(0).performClick() }
            awaitUntil { container.childCount == 0 }
        }
        // After both rounds, the server holds exactly one punishment, of type 1.
        awaitUntil { TestApi.server.backend.user(uid)!!.punishments.isNotEmpty() }
        assertEquals(1, TestApi.server.backend.user(uid)!!.punishments.single()["type"])
    }

    @Test
    fun consentReachesTheAttributionServiceAndItsSourceTheAdSettings() {
        // Reading server starts it lazily and points the app's base URLs at it before the splash
        // sends any request.
        TestApi.server
        launch(SplashActivity::class.java)
        // Taps the confirm button of the consent dialog. Both the attribution event and the ad
        // settings' source are awaited as its effects.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        awaitUntil { TestApi.server.backend.attributionEvents().any { it["eventType"] == "100105" } }
        awaitUntil { AdConfigManager.getInstance().getAttributeSource() == 2 }
    }
}
