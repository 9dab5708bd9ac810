/*
 * Drives the ad layer through YoYoAdManager's splash factory and AdManager's show, load and remove
 * calls under Robolectric. Before each test, the YoYo config and AdConfigManager's config are both
 * loaded, and the setup waits until place 7's config exists. Each test records callbacks as short
 * strings in events and checks their exact order, waiting with awaitUntil or idling the main
 * looper.
 */
package com.vallaria.ad

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.contract.AdContract
import com.vallaria.ad.main.SplashAdapter
import com.vallaria.ad.main.YoYoAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdLayerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()

    @Before
    fun loadTheAdConfigs() {
        // Referenced only to get the test server object before any config request is made.
        TestApi.server
        var loaded = false
        YoYoAdManager.getConfig(activity, object : AdContract.View {
            override fun onAdSuccess() {
                loaded = true
            }

            override fun onAdFail(err: String) {}
        })
        AdConfigManager.getInstance().init(activity, true)
        // Waits for both loads, taking place 7's config as the sign that AdConfigManager has
        // finished.
        awaitUntil { loaded && AdConfigManager.getInstance().getAdConfig(7) != null }
    }

    /** Records a splash request's events as "event source times". */
    private fun splash(position: Int, container: FrameLayout) {
        val factory = YoYoAdManager.getAdFactory(activity)
        factory.setAdSplashListener(object : SplashAdapter() {
            override fun startRequestAd(requestCode: Int, sdkInfo: SdkInfo, times: Int) {
                events += "request ${sdkInfo.source} $times"
            }

            override fun adShow(requestCode: Int, sdkInfo: SdkInfo?) {
                events += "show ${sdkInfo?.source}"
            }

            override fun adClick(requestCode: Int, sdkInfo: SdkInfo?) {
                events += "click ${sdkInfo?.clickTimes}"
            }

            override fun adDismissed(requestCode: Int, isInit: Boolean, sdkInfo: SdkInfo?) {
                events += "dismissed ${sdkInfo?.clickTimes}"
            }

            override fun adFail(requestCode: Int, sdkInfo: SdkInfo?, message: String?) {
                events += "fail"
            }
        })
        // The same position is passed as both position arguments, with 5000 as the timeout value.
        factory.getSplash(activity, position, position, container, null, 1.0, 5000L, 5000)
    }

    @Test
    fun aSplashFromTheHeaviestSourceIsShownTappedOnceThenClosesItselfWithThatClick() {
        val container = FrameLayout(activity)
        splash(101, container)
        awaitUntil { "show SIGMOB" in events }
        // Position 101 is served on the first attempt, times 1, by Sigmob, and puts one child view
        // into the container.
        assertEquals(listOf("request SIGMOB 1", "show SIGMOB"), events)
        assertEquals(1, container.childCount)
        container.getChildAt(0).performClick()
        // Four seconds passes the splash's 3000 ms show time, so it closes itself, and dismissed
        // reports the same click count of 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("click 1", "dismissed 1"), events.drop(2))
        assertEquals(0, container.childCount)
    }

    @Test
    fun theHeavierSourceIsTriedFirstAndTheSecondStandsInWhenItFails() {
        // Position 105 lists Sigmob first, but GroMore weighs more; GroMore serves no splash.
        splash(105, FrameLayout(activity))
        awaitUntil { events.any { it.startsWith("show") } }
        // times counts attempts: GroMore's failure at 1 fires no adFail, so the next entry is
        // Sigmob's request at 2.
        assertEquals(listOf("request GROMORE 1", "request SIGMOB 2", "show SIGMOB"), events)
    }

    /**
     * Returns the whole events list, not just this call's entries, and waits until a close or a
     * failure has been recorded.
     */
    private fun showAt(place: Int): List<String> {
        AdManager.show(activity, place, object : AdManager.AdListener {
            override fun onAdShow() {
                events += "show"
            }

            override fun onAdShowFailed(errMsg: String?) {
                events += "failed $errMsg"
            }

            override fun onAdClose(ecpmBean: EcpmBean, isReward: Boolean) {
                events += "close ${ecpmBean.adPlacement} ${ecpmBean.adSource} $isReward"
            }

            override fun onAdClick() {}

            override fun onAdRewardVerify(ecpmBean: EcpmBean) {
                events += "reward ${ecpmBean.adPlacement}"
            }
        })
        awaitUntil { events.any { it.startsWith("close") || it.startsWith("failed") } }
        return events
    }

    @Test
    fun aRewardAdAtAPlaceReportsItsRewardOnceThenItsClose() {
        // Place 7: GroMore's vivo adapter cannot serve here, so Sigmob (source 2) does.
        assertEquals(listOf("show", "reward 7", "close 7 2 true"), showAt(7))
        // Without this clear, the second showAt would also return the first call's entries.
        events.clear()
        // Place 12 is served by Mintegral (source 4), which tells of a reward on completion and close.
        assertEquals(listOf("show", "reward 12", "close 12 4 true"), showAt(12))
    }

    @Test
    fun aTemplateAdIsKeptUntilADialogTakesIt() {
        // Loads place 11's ad with 600 as the last argument, and waits only for the success
        // callback.
        val config = AdConfigManager.getInstance().getAdConfig(11)!!
        var loaded = false
        AdManager.loadAd(activity, config, object : AdManager.AdLoadListener {
            override fun onAdSuccess() {
                loaded = true
            }

            override fun onAdFailed(msg: String?) {}
        }, 600)
        awaitUntil { loaded }
        assertTrue(AdManager.isAdReady(config.adId))
        // removeAd hands the ad over and takes it out of the ready set, so isAdReady is false
        // afterwards.
        val ad = AdManager.removeAd(config.adId)!!
        assertTrue(ad.isNativeExpress)
        assertTrue(ad.view != null)
        assertTrue(!AdManager.isAdReady(config.adId))
        // A second dialog on the same load finds it taken, and shows no ad.
        assertNull(AdManager.removeAd(config.adId))
    }
}
