/*
 * Tests the Mine tab: cash withdrawals under the server's rules, the grid of withdrawal options
 * and its gift pulse, login binding before a withdrawal, paged withdraw records, logout and web
 * pages in the settings, and the first-visit guide that passes a tap through to the first cell.
 * openMineTab sets up the user and their counts on the server before MainActivity opens, then
 * selects the Mine tab and waits for the grid. withConfigs narrows the server's withdrawal configs
 * for one test and restores them afterwards. Results are read from the dialogs shown, from the
 * views and from the server's record of the user.
 */
package com.peltenia.video.ui

import android.content.pm.PackageInfo
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.config.AppConfig
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.next
import com.peltenia.video.testing.openMain
import com.peltenia.video.testing.page
import com.peltenia.video.testing.shownDialog
import com.peltenia.video.testing.signIn
import com.peltenia.video.testing.tap
import com.peltenia.video.testing.tapInRow
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.fragment.me.MineFragment
import com.peltenia.video.ui.fragment.me.WithdrawRecordFragment
import com.peltenia.video.ui.fragment.setting.SettingFragment
import com.peltenia.video.ui.fragment.web.WebFragment
import com.peltenia.video.ui.widget.CashWithdrawDialog
import com.peltenia.video.ui.widget.DialogCallbacks
import com.peltenia.video.ui.widget.GuideDialog
import com.peltenia.video.ui.widget.LogoutDialog
import com.peltenia.video.ui.widget.WithdrawSuccessDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.yhtl.video.cgnr.R
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    private var userId = 0
    private lateinit var main: MainActivity
    private lateinit var mine: View
    private val user get() = TestApi.server.backend.user(userId)!!

    /**
     * Signs a user in, through WeChat or as a visitor, with rightAnswers right answers today and
     * the new-user configs usedConfigs withdrawn, and opens the Mine tab once it shows cells cells.
     */
    private fun openMineTab(rightAnswers: Int, weChat: Boolean, usedConfigs: List<Int> = emptyList(), cells: Int = 3) {
        // When weChat is true, the user comes from signIn. Otherwise the visitor login is used,
        // and the id is taken from its reply.
        userId = if (weChat) signIn() else RequestLoginViewModel().run { userInfo.next { visitorLoginWithoutListener() }.id }
        // Configs marked as used on the server before the screen loads show as already received.
        user.usedExtractConfigs += usedConfigs
        val home = RequestHomeViewModel()
        // Each answer waits for its reply, so the day's count is complete on the server before the
        // tab opens.
        repeat(rightAnswers) { home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
        main = openMain()
        // Position 2 of the bottom bar is the Mine tab, on which page<MineFragment>() then waits.
        main.findViewById<BottomNavigationViewEx>(com.peltenia.video.R.id.mainBottom).setCurrentItem(2)
        mine = main.page<MineFragment>().requireView()
        // The grid must show at least cells options, and the app's vip flag must match the kind of
        // login: true after signIn, false for a visitor.
        awaitUntil { grid.adapter!!.itemCount >= cells && AppConfig.isVip() == weChat }
    }

    /** Runs test while the server offers only the withdrawal configs that keep takes. */
    private fun withConfigs(keep: (JsonObject) -> Boolean, test: () -> Unit) {
        // Replaces extractConfig in the server's data with a filtered copy. The full array goes
        // back in finally, so a failing test still leaves every config for the next one.
        val data = TestApi.server.backend.data
        val all = data.getAsJsonArray("extractConfig")
        data.add("extractConfig", JsonArray().apply { all.filter { keep(it.asJsonObject) }.forEach(::add) })
        try { test() } finally { data.add("extractConfig", all) }
    }

    private val grid get() = mine.findViewById<RecyclerView>(R.id.recycler_view_withdraw)

    /**
     * Selects the cell at position, taps withdraw, then closes the CashWithdrawDialog once its
     * close button shows. The caller reads the outcome from the dialog that follows.
     */
    private fun withdrawOption(position: Int) {
        grid.tapInRow(position)
        mine.findViewById<View>(R.id.stv_withdraw).tap()
        val close = shownDialog<CashWithdrawDialog>().findViewById<View>(com.vallaria.ad.R.id.iv_close)
        awaitUntil { close.isShown }
        close.tap()
    }

    @Test
    fun aWithdrawalWithinBalanceAndConditionsIsPaidAndOneShortOfRightAnswersGets2018() {
        openMineTab(rightAnswers = 20, weChat = true)
        withdrawOption(1)
        val paid = shownDialog<WithdrawSuccessDialog>()
        // With 20 right answers, the option at position 1 is paid: cash drops to 1.0 and one
        // record exists.
        assertEquals(1.0, user.cash, 1e-9)
        assertEquals(1, user.records.size)

        // With no right answers today, the same option is refused with the short-of-answers
        // message, and cash stays at 1.0.
        user.dayRightAnswer = 0
        withdrawOption(1)
        val refusal = shownDialog<DialogCallbacks>()
        assertEquals("当前您的答对题数不够\n请继续答题", refusal.findViewById<TextView>(com.vallaria.ad.R.id.tv_content).text.toString())
        refusal.findViewById<View>(R.id.dialog_task_reward_close).tap()
        assertEquals(1.0, user.cash, 1e-9)

        // Refused for the balance: nothing more is shown as paid.
        user.dayRightAnswer = 20
        user.cash = 0.5
        withdrawOption(1)
        // A refusal for the balance shows no dialog to wait on, so 1.5 s passes with the looper
        // running. Afterwards the only success dialog is still the first one, and there is still
        // one record.
        val end = System.currentTimeMillis() + 1500
        awaitUntil { System.currentTimeMillis() > end }
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is WithdrawSuccessDialog })
        assertEquals(1, user.records.size)

        // The paid one's confirm goes back to answering.
        paid.findViewById<View>(R.id.stv_confirm).tap()
        val pages = main.findViewById<ViewPager2>(com.peltenia.video.R.id.mainViewpager)
        // Confirming the paid dialog moves the pager back to page 0.
        awaitUntil { pages.currentItem == 0 }
    }

    @Test
    fun aReceivedCellTappedBeforeWithdrawingLeavesTheSelectedOnePaid() {
        // Config 1 is already received. The tap on its cell at position 0 leaves the selection as
        // it was, so the withdrawal pays down to 1.0, as in the first test.
        openMineTab(rightAnswers = 20, weChat = true, usedConfigs = listOf(1))
        withdrawOption(0)
        shownDialog<WithdrawSuccessDialog>()
        assertEquals(1.0, user.cash, 1e-9)
    }

    @Test
    fun theGiftOfAReachedWithdrawalStopsPulsingWhenACellStillShortIsTapped() {
        openMineTab(rightAnswers = 20, weChat = true)
        val gift = mine.findViewById<View>(R.id.iv_progress_gift)
        grid.tapInRow(1)
        // A scale above 1.01 shows that the gift's pulse is running once the reached cell at
        // position 1 is selected.
        awaitUntil { gift.isShown && gift.scaleX > 1.01f }
        grid.tapInRow(2)
        // The scale read after tapping the short cell must be unchanged 300 ms later. Exact float
        // equality holds only if no frame moved it.
        val scale = gift.scaleX
        val end = System.currentTimeMillis() + 300
        awaitUntil { System.currentTimeMillis() > end }
        assertEquals(scale, gift.scaleX)
    }

    @Test
    fun withEveryConfigReceivedTheTabListsThemAndAWithdrawTapAsksNothing() = withConfigs({ it.get("id").asInt == 1 }) {
        openMineTab(rightAnswers = 0, weChat = true, usedConfigs = listOf(1), cells = 1)
        mine.findViewById<View>(R.id.stv_withdraw).tap()
        // Neither the refusal dialog nor the confirmation dialog shows.
        assertFalse(ShadowDialog.getShownDialogs().any { it is DialogCallbacks || it is CashWithdrawDialog })
    }

    @Test
    fun withNoConfigsTheFirstVisitShowsTheExplanationAndNoGuide() = withConfigs({ false }) {
        openMineTab(rightAnswers = 0, weChat = true, cells = 0)
        val explain = mine.findViewById<TextView>(R.id.tv_withdraw_explain)
        // Waits for the explanation text, then gives the guide 300 ms with the looper running. The
        // guide must not show.
        awaitUntil { explain.text.startsWith("1.每日答对题数") }
        val end = System.currentTimeMillis() + 300
        awaitUntil { System.currentTimeMillis() > end }
        assertFalse(ShadowDialog.getShownDialogs().any { it is GuideDialog })
    }

    @Test
    fun aUserWithoutWeChatIsBoundThroughTheLoginDialogBeforeWithdrawing() {
        // Registering the sign-in app's package makes the login dialog offer its button.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        openMineTab(rightAnswers = 0, weChat = false)
        mine.findViewById<View>(R.id.stv_withdraw).tap()
        val login = shownDialog<WxLoginDialog>()
        login.findViewById<View>(R.id.llt_login).tap()
        login.findViewById<View>(R.id.rl_wx_login_btn).tap()
        // The server records the binding, and the app turns on its vip flag.
        awaitUntil { user.wxBound && AppConfig.isVip() }
        assertFalse(login.isShowing)
    }

    @Test
    fun theWithdrawRecordsPageNewestFirstAndLoadTheNextPageAtTheEnd() {
        openMineTab(rightAnswers = 20, weChat = true)
        val account = RequestUserInfoModel()
        // Twelve withdrawals, from 0.10 for it = 0 to 0.21 for it = 11, make more than one page of
        // records: ten on the first, and two more after scrolling to the end.
        repeat(12) { account.requestUserWithdrawal(0.1 + it / 100.0, 3, 2).next { } }
        mine.findViewById<View>(R.id.tv_withdraw_record).tap()
        val list = main.page<WithdrawRecordFragment>().requireView().findViewById<SwipeRecyclerView>(R.id.record_recyclerview)
        awaitUntil { list.originAdapter.itemCount == 10 }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        awaitUntil { list.originAdapter.itemCount == 12 }
    }

    @Test
    fun loggingOutInTheSettingsClearsTheSession() {
        openMineTab(rightAnswers = 0, weChat = true)
        mine.findViewById<View>(R.id.img_setting).tap()
        main.page<SettingFragment>().requireView().findViewById<View>(R.id.tv_log_out).tap()
        shownDialog<LogoutDialog>().findViewById<View>(com.vallaria.ad.R.id.tv_confirm).tap()
        // Logout removes the stored token and clears the vip flag. The Mine page must then be
        // found again.
        assertNull(SpHelper.getString("token"))
        assertFalse(AppConfig.isVip())
        main.page<MineFragment>()
    }

    @Test
    fun anAgreementRowOpensTheWebPageWithItsUrl() {
        openMineTab(rightAnswers = 0, weChat = false)
        mine.findViewById<View>(R.id.img_setting).tap()
        val settings = main.page<SettingFragment>().requireView()
        // A second navigation within half a second of the first is dropped, as a double tap.
        Thread.sleep(500)
        settings.findViewById<View>(R.id.rlt_user_agreement).tap()
        val web = main.page<WebFragment>().requireView()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tv_title).text.toString())
        var page: WebView? = null
        awaitUntil { findWebView(web)?.also { page = it } != null && shadowOf(page).lastLoadedUrl != null }
        // The agreement page's URL ends in the contract path.
        assertTrue(shadowOf(page).lastLoadedUrl.endsWith("/contract/index.html"))

        // The feedback page carries the device's ids, so it goes over https.
        main.onBackPressedDispatcher.onBackPressed()
        Thread.sleep(500)
        main.page<SettingFragment>().requireView().findViewById<View>(R.id.rlt_feedback).tap()
        val feedback = main.page<WebFragment>().requireView()
        // Waits for both the title and a loaded URL. The title alone could pass before the page
        // has loaded anything.
        awaitUntil { feedback.findViewById<TextView>(R.id.tv_title).text.toString() == "意见反馈" && shadowOf(findWebView(feedback)).lastLoadedUrl != null }
        assertTrue(shadowOf(findWebView(feedback)).lastLoadedUrl.startsWith("https://"))
    }

    /**
     * Taps the screen at (x, y) over the first visit's guide, as a device hands a finger's tap to
     * the guide's window; whether the tap reached the withdrawal list's cells.
     */
    private fun tapOverTheGuide(guide: GuideDialog, x: Int, y: Int): Boolean {
        // A tap on a cell is seen through the adapter's onChanged, so any full data change during
        // the tap counts as a cell tap.
        var cellTapped = false
        grid.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { cellTapped = true }
        })
        val window = guide.window!!.decorView
        awaitUntil { window.isLaidOut }
        // Screen coordinates are turned into the guide window's own by subtracting the window's
        // origin, so that down and up land where a finger at (x, y) would.
        val origin = IntArray(2).also { window.getLocationOnScreen(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0)
            event.offsetLocation(-origin[0].toFloat(), -origin[1].toFloat())
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        return cellTapped
    }

    /** Opens the Mine tab at its first visit: its guide, and where on the screen the first withdrawal cell is. */
    private fun openTheGuide(): Pair<GuideDialog, Rect> {
        openMineTab(rightAnswers = 0, weChat = true)
        val guide = shownDialog<GuideDialog>()
        var cell: View? = null
        // Waits until the first cell exists and is laid out, so its screen location and size are
        // real.
        awaitUntil { grid.layoutManager!!.findViewByPosition(0)?.also { cell = it }?.isLaidOut == true }
        val at = IntArray(2).also { cell!!.getLocationOnScreen(it) }
        // The cell's bounds are returned in screen coordinates, which is what tapOverTheGuide
        // takes.
        return guide to Rect(at[0], at[1], at[0] + cell!!.width, at[1] + cell!!.height)
    }

    @Test
    fun theFirstVisitsGuidePassesATapOnTheFirstCellToIt() {
        val (guide, cell) = openTheGuide()
        // A tap at the centre of the first cell reaches the cell and ends the guide.
        assertTrue(tapOverTheGuide(guide, cell.centerX(), cell.centerY()))
        assertFalse(guide.isShowing)
    }

    @Test
    fun aTapBesideTheFirstVisitsGuideEndsItAndLeavesTheCell() {
        val (guide, cell) = openTheGuide()
        // A point one cell height below the cell's bottom misses the cell. The guide still ends,
        // and the cell gets no tap.
        assertFalse(tapOverTheGuide(guide, cell.centerX(), cell.bottom + cell.height()))
        assertFalse(guide.isShowing)
    }

    /**
     * Searches depth first and returns the first WebView found, starting with the view itself.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
