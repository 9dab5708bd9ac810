/*
 * Exercises the home tab of the main screen against the test server: loading the video list and
 * its next page, answers and the cash they earn, the lottery and withdrawal dialogs, first-use
 * login, link page types, and two checks that the app does not crash. Most tests sign a user in or
 * log in through the first-use dialog, then open MainActivity with openMain and reach HomeFragment
 * through page(). They read state both from the views and from the server's record for userId.
 * After every test, closeTheScreen tears down the screen and all players, so nothing carries over
 * into the next test.
 */
package com.peltenia.video.ui

import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageInfo
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.peltenia.video.testing.launched
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.peltenia.video.home.play.VideoPlayer
import com.peltenia.video.testing.tapInRow
import com.peltenia.video.ui.widget.IngotsWithdrawDialog
import com.peltenia.video.ui.widget.WithdrawFastDialog
import com.peltenia.video.ui.widget.WithdrawTipsDialog
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.home.customview.AnswerItemView
import com.peltenia.video.home.play.adapter.VideoPlayAdapter
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.next
import com.peltenia.video.testing.openMain
import com.peltenia.video.testing.page
import com.peltenia.video.testing.shownDialog
import com.peltenia.video.testing.signIn
import com.peltenia.video.testing.tap
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.fragment.home.HomeFragment
import com.peltenia.video.ui.widget.EverydayWithdrawDialog
import com.peltenia.video.ui.widget.EverydayWithdrawDescribeDialog
import com.peltenia.video.ui.widget.LotteryDialog
import com.peltenia.video.ui.widget.WinningDialog
import com.peltenia.video.ui.widget.WithdrawRedPackedDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private lateinit var main: MainActivity
    private lateinit var fragment: HomeFragment
    /**
     * These getters go back to the fragment on each read, so they see its current view, binding
     * and adapter rather than values taken at setup.
     */
    private val home get() = fragment.requireView()
    private var userId = 0
    /**
     * Looked up again on each read, so checks see the server's latest counts. userId stays 0
     * unless a test stores the signed-in id, and the tests that don't store it never read user.
     */
    private val user get() = TestApi.server.backend.user(userId)!!
    private val list get() = fragment.mViewBind.videoAnswerRecyclerview
    private val videos get() = list.originAdapter as VideoPlayAdapter

    /**
     * A screen or player left open would go on taking its network answers, and play, during the
     * next test; the home's list, saved some seconds after it loads, would land in the next test's
     * settings.
     */
    @After
    fun closeTheScreen() {
        // Runs only when page() had already found the fragment, so a test that failed earlier goes
        // straight on to teardown.
        if (::fragment.isInitialized) awaitUntil { !fragment.isSavingLocalVideoList }
        // launched is the controller of the last screen that launch built. That is main's
        // controller here, so the activity is paused, stopped and destroyed in the order Android
        // uses.
        if (::main.isInitialized) launched.pause().stop().destroy()
        // Releases every player, whichever screen held it.
        Jzvd.releaseAllVideos()
    }

    private fun openHome(intent: Intent = Intent()) {
        main = openMain(intent)
        fragment = main.page()
    }

    /** Waits out the half second in which the app drops a second tap. */
    private fun waitOutTheTapGuard() {
        // 600 ms clears the half-second guard with 100 ms to spare. awaitUntil keeps the main
        // looper running meanwhile, which a bare sleep would not.
        val later = System.currentTimeMillis() + 600
        awaitUntil { System.currentTimeMillis() > later }
    }

    /** Signs a new user in, opens the home and answers right once, as the server counts. */
    private fun answerRightOnANewHome() {
        userId = signIn()
        openHome()
        answer(right = true)
        // The tap reports the answer in the background, so the test waits for the server's count
        // rather than checking it at once.
        awaitUntil { user.rightAnswer == 1 }
    }

    /** Taps the right or a wrong option of the video shown. */
    private fun answer(right: Boolean) {
        var option: AnswerItemView? = null
        awaitUntil {
            // The first child is the video on screen. Of item1 and item2, the first whose hand
            // guide matches right is taken, so a right answer is the guided option and a wrong one
            // is the other. Missing pages or options keep the loop polling.
            val page = list.getChildAt(0)
            option = listOf(R.id.item1, R.id.item2).map { page?.findViewById<AnswerItemView>(it) }
                .firstOrNull { it != null && it.isShowHandGuide == right }
            option != null
        }
        option!!.tap()
    }

    /** Opens the home at first use, with the sign-in app installed, and taps its login button after ticking the terms. */
    private fun logInAtFirstUse(signInApp: String, button: Int): WxLoginDialog {
        TestApi.server
        // Registering a package with that name makes the app see the sign-in app as installed, so
        // the dialog offers its login.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = signInApp })
        openHome()
        val login = shownDialog<WxLoginDialog>()
        login.findViewById<View>(R.id.llt_login).tap()
        login.findViewById<View>(button).tap()
        return login
    }

    @Test
    fun atFirstUseTheWeChatLoginPostsTheCodeThenTheListLoads() {
        logInAtFirstUse("com.tencent.mm", R.id.rl_wx_login_btn)
        // The first page of videos holds 10 entries. The next test relies on this when it waits
        // for more than 10.
        awaitUntil { videos.data.size == 10 }
        assertTrue(SpHelper.getBoolean("wx_login_status"))
    }

    @Test
    fun theListLoadsThenPagesAtTheEnd() {
        signIn()
        openHome()
        awaitUntil { videos.data.size == 10 }
        awaitUntil { list.findViewHolderForAdapterPosition(0) != null }
        val firstPlayer = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<VideoPlayer>(R.id.video_layout)
        // Waits until the first player has left its normal state before scrolling, so the paging
        // happens while the list is playing.
        awaitUntil { firstPlayer.state != Jzvd.STATE_NORMAL }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // The smooth scroll to the last item takes longer than the default wait, hence 20 s. The
        // size passes 10 only once the next page has been appended.
        awaitUntil(20_000) { videos.data.size > 10 }
    }

    @Test
    fun rightAndWrongAnswersReachTheServerAndItsCashShows() {
        answerRightOnANewHome()
        val cash = home.findViewById<TextView>(R.id.tv_withdraw_left)
        awaitUntil { cash.text.toString().toDoubleOrNull() == user.cash }
        assertTrue(user.cash > 0)

        list.smoothScrollToPosition(1)
        // Waits until the first child is the second video, so answer() then finds that video's
        // options.
        awaitUntil { list.getChildAt(0)?.let { list.getChildAdapterPosition(it) } == 1 }
        answer(right = false)
        // The wrong answer raises the total to 2 but leaves right answers at 1.
        awaitUntil { user.totalAnswer == 2 }
        assertEquals(1, user.rightAnswer)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.csl_center_right_double_award).visibility)
    }

    /** Reports right answers as the home does, each with its reward. */
    private fun answerRight(times: Int) {
        val answers = RequestHomeViewModel()
        // Each report waits for its reply before the next is sent, so the server has counted all
        // of them before the caller goes on.
        repeat(times) { answers.userCashInfoLiveData.next { answers.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
    }

    @Test
    fun theAnswerWithdrawLotteryPaysItsPrizeInItsUnitOnceForItsRightAnswers() {
        userId = signIn()
        // Ten right answers are reported before the home opens, so the progress saved under
        // answerTaskProgress reaches 10.
        answerRight(10)
        openHome()
        val entry = home.findViewById<View>(R.id.rlt_center_left_answer_withdraw)
        awaitUntil { SpHelper.getInt("answerTaskProgress") == 10 }
        entry.tap()
        shownDialog<LotteryDialog>().findViewById<View>(R.id.rlt_btn).tap()
        var prize: Dialog? = null
        // The prize shows in one of two dialogs, for cash or for ingots. The last one showing is
        // kept for the checks below.
        awaitUntil { ShadowDialog.getShownDialogs().lastOrNull { (it is WithdrawFastDialog || it is WithdrawRedPackedDialog) && it.isShowing }?.also { prize = it } != null }
        // Cash and ingots before the payout, as a pair. The branch below checks the first or the
        // second, depending on which dialog showed.
        val before = user.cash to user.yuanBao
        val amount = prize!!.findViewById<TextView>(R.id.tv_number).text.toString()
        prize!!.findViewById<View>(R.id.llt_btn).tap()
        awaitUntil { user.prizeNums.isNotEmpty() }
        // A cash prize ends in 元, raises cash and then shows a WinningDialog. An ingots prize ends
        // in 元宝 and raises yuanBao.
        if (prize is WithdrawFastDialog) {
            assertTrue(amount.endsWith("元") && user.cash > before.first)
            shownDialog<WinningDialog>()
        } else {
            assertTrue(amount.endsWith("元宝") && user.yuanBao > before.second)
        }
        // The draw took its ten right answers: the next one waits for ten more.
        awaitUntil { SpHelper.getInt("answerTaskProgress") == 0 }
        // One more right answer followed by a direct lottery report must not pay again: the prize
        // counts still sum to 1.
        answerRight(1)
        val again = RequestHomeViewModel()
        again.answerWithdrawLiveData.next { again.reportLotteryInfo(1, 0.3) }
        assertEquals(1, user.prizeNums.values.sum())
    }

    @Test
    fun anIngotsWithdrawalPaysFromTheIngotsNotTheCash() {
        userId = signIn()
        // The balance is set on the server before the home opens, so the first load already shows
        // 5000.
        user.yuanBao = 5000
        openHome()
        awaitUntil { fragment.mViewBind.tvIngotsNum.text.toString() == "5000" }
        home.findViewById<View>(R.id.rlt_center_right_ingots_withdraw).tap()
        shownDialog<IngotsWithdrawDialog>().findViewById<View>(R.id.llt_btn).tap()
        shownDialog<WinningDialog>()
        // The withdrawal takes all 5000 ingots and leaves cash at 0.0, compared within 1e-9 as a
        // double.
        assertEquals(0, user.yuanBao)
        assertEquals(0.0, user.cash, 1e-9)
    }

    @Test
    fun anAlipayLoginAtFirstUseSignsInAndTheListLoads() {
        val login = logInAtFirstUse("com.eg.android.AlipayGphone", R.id.ll_alipay_login_btn)
        awaitUntil { videos.data.size == 10 && SpHelper.getBoolean("is_bind_alipay") }
        // This test never called signIn, so the user's id is read back from the uuid the app
        // stored after login.
        assertTrue(TestApi.server.backend.user(SpHelper.getString("uuid")!!.toInt())!!.aliPayUserId.isNotEmpty())
        // The login dialog has closed by the time the list and the binding have arrived.
        assertFalse(login.isShowing)
    }

    @Test
    fun theDailyWithdrawReachedByAnAnswerOnTheHomeIsDrawnAndStarted() {
        userId = signIn()
        // Nine answers before the home opens plus one on it make ten, which the daily withdraw
        // entry shows as 10/30.
        answerRight(9)
        openHome()
        answer(right = true)
        awaitUntil { fragment.mViewBind.tvCenterRightEverydayWithdraw.text.toString() == "10/30" }
        // The day's tasks come again with the first one reached.
        val fetched = System.currentTimeMillis() + 1000
        awaitUntil { System.currentTimeMillis() > fetched }
        home.findViewById<View>(R.id.rlt_center_right_everyday_withdraw).tap()
        val withdraw = shownDialog<EverydayWithdrawDialog>()
        // The dialog's window background must be the color resource color_bf000000, read through
        // the decor view's ColorDrawable.
        assertEquals(withdraw.context.getColor(R.color.color_bf000000), (withdraw.window!!.decorView.background as ColorDrawable).color)
        // Its help opens on the blue dot and closes on its close.
        waitOutTheTapGuard()
        withdraw.findViewById<View>(R.id.img_tips).tap()
        val help = shownDialog<EverydayWithdrawDescribeDialog>()
        help.findViewById<View>(R.id.dialog_close).tap()
        assertFalse(help.isShowing)
        val tasks = withdraw.findViewById<RecyclerView>(R.id.recycler_view)
        awaitUntil { tasks.findViewHolderForAdapterPosition(1) != null }
        // Row 0, whose goal is reached, shows a different button label from row 1, whose goal is
        // still open.
        assertEquals("去领取", tasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btn_go_answer).text.toString())
        assertEquals("去答题", tasks.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.btn_go_answer).text.toString())
        // The help dialog's close was the last tap, so the guard must pass again before the row's
        // button is tapped.
        waitOutTheTapGuard()
        tasks.tapInRow(0, R.id.btn_go_answer)
        shownDialog<LotteryDialog>().findViewById<View>(R.id.rlt_btn).tap()
        shownDialog<WithdrawTipsDialog>()
        // Only task 1 is recorded on the server as drawn.
        assertEquals(setOf(1), user.dailyTasks.keys)
    }

    @Test
    fun aLinksPageTypeOpensTheIngotsWithdrawAtAColdStartAndWhileTheHomeShows() {
        signIn()
        // Extras tabType 1 with pageType 2 open the ingots withdraw dialog on a cold start.
        openHome(Intent().putExtra("tabType", 1).putExtra("pageType", 2))
        shownDialog<IngotsWithdrawDialog>()
        // shownDialog matches only dialogs that are showing, so dismissing these means the next
        // wait can only end on a newly opened one.
        ShadowDialog.getShownDialogs().filterIsInstance<IngotsWithdrawDialog>().forEach { it.dismiss() }
        waitOutTheTapGuard()
        // Android pauses a running screen before it hands it a new intent.
        launched.pause().newIntent(Intent().putExtra("tabType", 1).putExtra("pageType", 2)).resume()
        // The dialog opens again from the new intent, without the activity being rebuilt.
        shownDialog<IngotsWithdrawDialog>()
    }

    /** Runs action, then fails with what any thread threw meanwhile that nothing caught, as a crash would. */
    private fun keepsRunning(action: () -> Unit) {
        // Failures may arrive on any thread, so the list is guarded by a lock. Only the first
        // failure is rethrown. The previous handler is put back in finally, even when action
        // itself throws.
        val failures = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures += e } }
        try {
            action()
            synchronized(failures) { failures.firstOrNull()?.let { throw AssertionError("the app crashed", it) } }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun leavingTheHomeRightAfterAnAnswerKeepsTheAppRunning() = keepsRunning {
        userId = signIn()
        // A returning user, who has watched an ad and seen the first double tip: a right answer
        // counts ten seconds down to the next video.
        AdStateHelper.markAdReady(RuntimeEnvironment.getApplication())
        SpHelper.putBoolean("isFirstDouble", false)
        openHome()
        answer(right = true)
        // The record link in the ingots dialog leads away from the home, so the home's view is
        // destroyed while the countdown started by the answer is still running.
        home.findViewById<View>(R.id.rlt_center_right_ingots_withdraw).tap()
        shownDialog<IngotsWithdrawDialog>().findViewById<View>(R.id.tv_withdraw_record).tap()
        awaitUntil { fragment.view == null }
        // Moves the looper clock on 4 s at once. The wall-clock wait that follows keeps the looper
        // running for 12 s more, past the ten-second countdown, with the home's view gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val pastTheCountdown = System.currentTimeMillis() + 12_000
        // The 15 s timeout leaves 3 s over the 12 s wait.
        awaitUntil(15_000) { System.currentTimeMillis() > pastTheCountdown }
    }

    @Test
    fun theDailyTasksComingOftenKeepTheAppRunning() = keepsRunning {
        signIn()
        openHome()
        // ViewModelProvider with the fragment as owner returns the fragment's own
        // RequestHomeViewModel, so the observers set here are the screen's own.
        val tasks = ViewModelProvider(fragment)[RequestHomeViewModel::class.java].everydayWithdrawLiveData
        awaitUntil { tasks.value != null }
        // Setting the same value 500 times runs the screen's observers 500 times. setValue needs
        // the main thread, which is the thread the test runs on under Robolectric.
        repeat(500) { tasks.value = tasks.value }
        // Sleeps without idling the looper, so anything that fails in the meantime does so on
        // another thread, where the handler above records it.
        Thread.sleep(500)
    }
}
