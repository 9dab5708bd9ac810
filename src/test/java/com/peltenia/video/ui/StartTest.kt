/*
 * Drives the app's start-up screens under Robolectric: the consent dialog on the splash, the
 * splash ad paths, a deep link into a tab, the back-press retention dialog and the account screens
 * that clear the token. Each test launches an activity through the shared launch helper, then acts
 * on its views or on the latest shadow dialog. It then reads the intent the app started next,
 * through nextStarted, to see where control went. Preferences written through SpHelper and fields
 * of AppConfig set up each scenario, and a test that changes apiBaseUrl puts it back in a finally
 * block.
 */
package com.peltenia.video.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.config.AppConfig
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.launch
import com.peltenia.video.testing.nextStarted
import com.peltenia.video.ui.activity.AccountExceptionActivity
import com.peltenia.video.ui.activity.LaunchHelperActivity
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.activity.SplashActivity
import com.peltenia.video.ui.activity.TipExitAppActivity
import com.peltenia.video.ui.widget.QuitConfirmDialog
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun launchSplash() = launch(SplashActivity::class.java)

    /**
     * Defaults to an empty Intent, so the main screen opens with no tabType extra; a test can
     * instead pass the intent another screen started, to replay that hand-off.
     */
    private fun mainScreen(intent: Intent = Intent()) = launch(MainActivity::class.java, intent)

    @Test
    fun theLauncherReachesTheMainScreenWithItsThreeTabsAfterConsent() {
        // Only the side effect of reading TestApi.server matters here; its value is dropped.
        TestApi.server
        launchSplash()
        // The consent dialog is the latest dialog the splash showed; its OK button records
        // agreement, which VipManager then reports.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        assertTrue(AppConfig.VipManager.isUserAgreed())
        // The splash starts MainActivity itself; the captured intent is then launched as it is, so
        // the main screen gets whatever extras the splash put in.
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        val activity = mainScreen(main)
        // Both the bottom menu and the pager adapter must count three, so a tab added to only one
        // of them fails the test.
        assertEquals(3, activity.findViewById<BottomNavigationViewEx>(com.peltenia.video.R.id.mainBottom).menu.size())
        assertEquals(3, activity.findViewById<ViewPager2>(com.peltenia.video.R.id.mainViewpager).adapter!!.itemCount)
    }

    @Test
    fun refusingConsentEndsTheProcess() {
        launchSplash()
        var exitStatus: Int? = null
        // System.exit is caught by a temporary security manager: checkExit records the status and
        // throws, so the test JVM keeps running. checkPermission is left empty, so every other
        // check passes, including the later removal of this manager.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }

            override fun checkPermission(perm: java.security.Permission?) {}
        })
        try {
            // The SecurityException from checkExit comes out of performClick and is swallowed;
            // finally removes the manager even if some other exception escapes.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        } catch (expected: SecurityException) {
        } finally {
            System.setSecurityManager(null)
        }
        // Status 0 is what exit received; null would mean the cancel button never reached exit.
        assertEquals(0, exitStatus)
        assertFalse(AppConfig.VipManager.isUserAgreed())
    }

    @Test
    fun aLaterLaunchShowsTheSplashAdThenTheMainScreen() {
        TestApi.server
        // Storing agreement first takes the returning-user path, where the splash skips the
        // consent dialog.
        SpHelper.putBoolean("is_user_agree", true)
        YoYoApplication.getInstance().init(false, true)
        val splash = launchSplash()
        // A child in splash_view means an ad view was attached; only after that is the start of
        // MainActivity checked.
        awaitUntil { splash.findViewById<android.view.ViewGroup>(R.id.splash_view).childCount > 0 }
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aLaterLaunchWhoseSplashPlaceIsNotASplashGoesToTheMainScreen() {
        TestApi.server
        SpHelper.putBoolean("is_user_agree", true)
        YoYoApplication.getInstance().init(false, true)
        awaitUntil { AdConfigManager.getInstance().getAdConfig(1) != null }
        // Edits the private adType field of the loaded config for place 1 by reflection, setting a
        // value the test name describes as not a splash.
        AdConfigBean::class.java.getDeclaredField("adType").apply { isAccessible = true }.setInt(AdConfigManager.getInstance().getAdConfig(1), 6)
        launchSplash()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aLaterLaunchWithoutASplashAdConfigGoesToTheMainScreen() {
        val base = AppConfig.apiBaseUrl
        // Points API calls at a local port where the splash config request cannot succeed; finally
        // restores the old base URL whatever the assertions do.
        AppConfig.apiBaseUrl = "http://127.0.0.1:9"
        try {
            SpHelper.putBoolean("is_user_agree", true)
            val splash = launchSplash()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            // An empty splash_view shows that no ad was added before the app moved on.
            assertEquals(0, splash.findViewById<android.view.ViewGroup>(R.id.splash_view).childCount)
        } finally {
            AppConfig.apiBaseUrl = base
        }
    }

    @Test
    fun aDeepLinkSelectsItsTabEvenAtAColdStart() {
        // The URI carries tabType=3 as a query parameter, and the intent LaunchHelperActivity
        // starts must carry it as an int extra.
        launch(LaunchHelperActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("cgnr://app/tab?tabType=3")))
        val next = nextStarted()
        assertEquals(3, next.getIntExtra("tabType", 0))

        val main = mainScreen(Intent().putExtra("tabType", 3))
        // tabType 3 lands on pager index 2 and on menu_mine, so tab types count from 1 while pager
        // items count from 0.
        assertEquals(2, main.findViewById<ViewPager2>(com.peltenia.video.R.id.mainViewpager).currentItem)
        assertEquals(R.id.menu_mine, main.findViewById<BottomNavigationViewEx>(com.peltenia.video.R.id.mainBottom).selectedItemId)
    }

    @Test
    fun backOnTheMainScreenOpensTheRetentionDialogWhenTheServerAsksForIt() {
        // With exitPopupSwitch true, back must show QuitConfirmDialog and leave the activity
        // running.
        SpHelper.putBoolean("exitPopupSwitch", true)
        val main = mainScreen()
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowDialog.getLatestDialog() is QuitConfirmDialog)
        assertFalse(main.isFinishing)
    }

    @Test
    fun theAccountScreensSignOutAndShowTheUnbanTime() {
        // A token is stored first, so each screen's sign-out shows as the token reading null.
        SpHelper.putString("token", "t")
        val tips = launch(TipExitAppActivity::class.java, Intent().putExtra("tips", "解封时间：2030-01-01 00:00:00"))
        assertEquals("解封时间：2030-01-01 00:00:00", tips.findViewById<TextView>(R.id.tv_tips).text.toString())
        assertNull(SpHelper.getString("token"))

        SpHelper.putString("token", "t")
        val exception = launch(AccountExceptionActivity::class.java)
        // Continue must clear the token, finish this screen and restart at SplashActivity.
        exception.findViewById<View>(R.id.btn_continue).performClick()
        assertNull(SpHelper.getString("token"))
        assertTrue(exception.isFinishing)
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
    }
}
