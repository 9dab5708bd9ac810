/*
 * Exercises the home quiz page of the main screen against the test server: right and wrong
 * answers, the relive and double reward ads, the visitor sign-in prompt with Alipay binding,
 * check-in, a deep-linked dialog and the WeChat welfare claim. openHome signs a user in,
 * optionally reports answers first, opens the main screen, and waits until the home fragment has a
 * base reward. answer then taps whichever visible option gives the wanted result. Tests compare
 * what the fragment shows with the backend record read through the user getter. Static state that
 * the home keeps is reset before each test, and drawSettings is cleared after it.
 */
package com.peltenia.video.ui

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.config.AppConfig
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.next
import com.peltenia.video.testing.openMain
import com.peltenia.video.testing.page
import com.peltenia.video.testing.shownDialog
import com.peltenia.video.testing.signIn
import com.peltenia.video.testing.tap
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.fragment.home.HomeToutiaoFragment
import com.peltenia.video.ui.fragment.home.WithdrawalWelfareFragment
import com.peltenia.video.ui.widget.CheckInDialog
import com.peltenia.video.ui.widget.IngotsWithdrawDialog
import com.peltenia.video.ui.widget.RedPacketDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.yhtl.video.cgnr.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ToutiaoHomeTest {

    private var userId = 0
    private lateinit var main: MainActivity
    private lateinit var home: HomeToutiaoFragment
    /**
     * Looked up on each read, so assertions see the backend's current record; the !! fails the
     * test if userId names no user.
     */
    private val user get() = TestApi.server.backend.user(userId)!!

    @Before
    fun withTheContentSdkSettings() {
        // Each test gets a non-null drawSettings JSON, and @After clears it so it does not carry
        // over into other test classes.
        AppConfig.drawSettings = "{\"app\":\"test\"}"
        // The offer's tap throttle and the red packet's answer count live for the process, and
        // every test's clock starts at the same time.
        TimeUtil::class.java.getDeclaredField("lastCheckMillis").apply { isAccessible = true }.setLong(TimeUtil, Long.MIN_VALUE / 2)
        AnswerItemView.sRightNumber = 0
    }

    @After
    fun withoutThem() {
        AppConfig.drawSettings = null
    }

    /** Signs in through WeChat, or as a visitor, with rightAnswers reported before, and opens the home. */
    private fun openHome(weChat: Boolean = true, rightAnswers: Int = 0, signedIn: Boolean = false) {
        // With signedIn true, the test has already prepared the user and set userId; otherwise a
        // WeChat sign-in or a visitor login supplies the id.
        if (!signedIn) userId = if (weChat) signIn() else RequestLoginViewModel().run { userInfo.next { visitorLoginWithoutListener() }.id }
        val answers = RequestHomeViewModel()
        repeat(rightAnswers) { answers.userCashInfoLiveData.next { answers.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
        main = openMain()
        home = main.page()
        // A base reward above zero shows that the home has loaded its data from the server.
        awaitUntil { home.baseRewardMoney > 0 }
    }

    /** Taps the right or the wrong option of the quiz shown. */
    private fun answer(right: Boolean) {
        var option: AnswerItemView? = null
        awaitUntil {
            // Comparing isShowHandGuide with right picks the right or the wrong option; isShown
            // skips an option that is not on screen.
            option = listOfNotNull(home.answerItemLeft, home.answerItemRight).firstOrNull { it.isShowHandGuide == right && it.isShown }
            option != null
        }
        option!!.tap()
    }

    @Test
    fun aRightThenAWrongAnswerChangeTheCashAndCountsTheServerReturns() {
        openHome()
        answer(right = true)
        // After one right answer, both the right count and the total must reach 1.
        awaitUntil { home.rightAnswerCount == 1 && home.userTotalAnswer == 1 }
        assertTrue(user.cash > 0)
        // A right answer brings up a RedPacketDialog, and its next-video button moves the home to
        // page 1.
        shownDialog<RedPacketDialog>().findViewById<View>(R.id.btn_next_video).tap()
        awaitUntil { home.currentPage == 1 }
        answer(right = false)
        awaitUntil { home.userTotalAnswer == 2 }
        assertEquals(1, home.rightAnswerCount)
        assertEquals(user.totalAnswer, home.userTotalAnswer)
    }

    @Test
    fun theReliveOffersRewardAdRestoresTheStreak() {
        openHome()
        answer(right = true)
        awaitUntil { user.streak == 1 }
        shownDialog<RedPacketDialog>().findViewById<View>(R.id.btn_next_video).tap()
        awaitUntil { home.currentPage == 1 }
        answer(right = false)
        // The offer pays for the answer whose report the home has.
        awaitUntil { user.streak == 0 && home.userTotalAnswer == 2 }
        val offer = home.requireView().findViewById<View>(R.id.csl_center_right_double_award)
        // After the wrong answer, the double-award view serves as the relive offer, and it must be
        // visible before it can be tapped.
        awaitUntil { offer.visibility == View.VISIBLE }
        offer.tap()
        // The revived answer counts as right, on top of the streak it kept.
        awaitUntil(20_000) { user.streak == 2 }
        assertEquals(1, home.continuousRightNum)
    }

    @Test
    fun aVisitorIsAskedToSignInFromTheNineteenthAnswerAndAlipayBindsTheAccount() {
        // The package is registered as installed in the shadow package manager before the home
        // opens.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // With 19 answers already reported as a visitor, moving to page 1 must bring up
        // WxLoginDialog.
        openHome(weChat = false, rightAnswers = 19)
        awaitUntil { home.userTotalAnswer == 19 }
        home.dPWidget!!.setCurrentPage(1)
        val login = shownDialog<WxLoginDialog>()
        // llt_login is tapped first, then the Alipay button inside the same dialog.
        login.findViewById<View>(R.id.llt_login).tap()
        login.findViewById<View>(R.id.ll_alipay_login_btn).tap()
        // The bind counts as done once the flag is saved and the dialog has closed.
        awaitUntil { SpHelper.getBoolean("is_bind_alipay") && !login.isShowing }
        assertTrue(user.aliPayUserId.isNotEmpty())
    }

    @Test
    fun aCheckInOnADayWithAnAdCreditsTheDayAndShowsItsReward() {
        userId = signIn()
        // Yesterday's check-in with one day counted means today's check-in should make it two.
        user.lastCheckIn = LocalDate.now().minusDays(1)
        user.checkInDays = 1
        openHome(signedIn = true)
        val entry = home.requireView().findViewById<View>(R.id.rl_check_in)
        awaitUntil { entry.visibility == View.VISIBLE }
        entry.tap()
        val checkIn = shownDialog<CheckInDialog>()
        checkIn.findViewById<View>(R.id.btn_check_in).tap()
        awaitUntil(20_000) { user.checkInDays == 2 }
        assertTrue(user.aliPayUserId.isNotEmpty())
        val again = shownDialog<CheckInDialog>()
        // The reward comes in a second CheckInDialog, not the one tapped, with its withdrawal row
        // shown.
        assertTrue(again !== checkIn && again.findViewById<View>(R.id.ll_mine_withdrawal).isShown)
    }

    @Test
    fun theDoubleOfARightAnswerPaysWhatItOffers() {
        openHome()
        answer(right = true)
        val offer = home.requireView().findViewById<View>(R.id.csl_center_right_double_award)
        awaitUntil { home.userTotalAnswer == 1 && offer.visibility == View.VISIBLE }
        // The label has its fixed prefix and the 元 suffix stripped to leave the amount; a label of
        // that prefix, 0.3 and 元 parses to 0.3, which must equal the cash the backend adds.
        val offered = home.mViewBind.tvDoubleAwardCopy.text.toString().removePrefix("翻倍最高可得").removeSuffix("元").toDouble()
        val before = user.cash
        offer.tap()
        awaitUntil(20_000) { user.answers[1]!!.doubled }
        // A tolerance of 1e-9 absorbs floating-point error in the cash subtraction.
        assertEquals(offered, user.cash - before, 1e-9)
    }

    @Test
    fun aWrongAnswerInterruptsTheStreakAndASwipeThenMovesOnePage() {
        openHome()
        AdStateHelper.markAdReady(RuntimeEnvironment.getApplication())
        answer(right = false)
        val streak = home.mViewBind.continuousNumParent
        // The streak bar must hold a single child whose background came from
        // home_anster_interrupt.
        awaitUntil { streak.childCount == 1 && shadowOf(streak.getChildAt(0).background).createdFromResId == R.drawable.home_anster_interrupt }
        home.dPWidget!!.setCurrentPage(1)
        // Idling two seconds lets the page change settle, and currentPage must then be exactly 1,
        // one page on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1, home.currentPage)
    }

    @Test
    fun aLinksPageTypeOpensTheIngotsWithdrawOnTheHome() {
        userId = signIn()
        // The tabType 1 and pageType 2 extras must open the IngotsWithdrawDialog; shownDialog
        // fails if it never appears.
        main = openMain(Intent().putExtra("tabType", 1).putExtra("pageType", 2))
        shownDialog<IngotsWithdrawDialog>()
    }

    @Test
    fun leavingTheHomeRightAfterAnAnswerKeepsTheAppRunning() {
        openHome()
        answer(right = true)
        awaitUntil { home.rightAnswerCount == 1 && user.rightAnswer == 1 }
        // Idling 2.7 seconds lets the delayed work after the answer run before the home is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700))
        home.requireView().findViewById<View>(R.id.sll_withdraw_welfare).tap()
        main.page<WithdrawalWelfareFragment>()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // A null view shows that the home fragment's view was destroyed while the activity kept
        // running.
        assertTrue(home.view == null)
    }

    @Test
    fun theNewUsersWeChatWelfareIsClaimedOnce() {
        openHome()
        // The welfare page needs wxAndTaskResult loaded before it can show the claim.
        awaitUntil { appViewModel().wxAndTaskResult.value != null }
        home.requireView().findViewById<View>(R.id.sll_withdraw_welfare).tap()
        val claim = main.page<WithdrawalWelfareFragment>().requireView().findViewById<TextView>(R.id.stv_hint)
        awaitUntil { claim.isShown }
        claim.tap()
        awaitUntil { claim.text.toString() == "已领取" }
        // A second click after the claim must do nothing: the button is disabled and
        // claimedWxTasks still holds only task 1.
        claim.performClick()
        assertFalse(claim.isEnabled)
        assertEquals(setOf(1), user.claimedWxTasks)
    }
}
