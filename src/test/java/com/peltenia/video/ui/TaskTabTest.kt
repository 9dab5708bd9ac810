/*
 * Checks the Task tab of the main screen against the test server: the order of the task rows, the
 * badge on the bottom tab, claiming a reached task through a reward ad, and sending the user home
 * for a task not yet reached. openTaskTab sets up the server state first (sign-in, reported right
 * answers, and optionally a task already claimed) and only then opens the main screen, so the
 * fragment's first load sees that state. Rows are read straight from the list adapter's data, and
 * the tests tap inside a row found by its position.
 */
package com.peltenia.video.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.data.model.bean.TaskConfig
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.next
import com.peltenia.video.testing.openMain
import com.peltenia.video.testing.page
import com.peltenia.video.testing.signIn
import com.peltenia.video.testing.tapInRow
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.fragment.task.TaskFragment
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.peltenia.video.viewmodel.request.RequestTaskViewModel
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class TaskTabTest {

    /**
     * Server id of the signed-in user; openTaskTab sets it, and tests use it to look the user up
     * in the test backend.
     */
    private var userId = 0
    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView

    /**
     * Reads the adapter's current data on each access, so it reflects any re-sort the fragment
     * makes. The cast is unchecked, so list must hold a BaseQuickAdapter of TaskConfig.
     */
    @Suppress("UNCHECKED_CAST")
    private val rows get() = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<TaskConfig, *>).data

    /** Signs a user in with rightAnswers right answers today, then opens the Task tab. */
    private fun openTaskTab(rightAnswers: Int, claimedBefore: Int? = null) {
        userId = signIn()
        val home = RequestHomeViewModel()
        // Each report goes through userCashInfoLiveData.next, so the reports are made one after
        // another.
        repeat(rightAnswers) { home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
        // When claimedBefore is given, that task id is reported as claimed before the tab opens.
        claimedBefore?.let { id -> RequestTaskViewModel().run { getCashAmount().next { reportTask(id, 0.1) } } }
        main = openMain()
        // Index 1 of the bottom bar opens the page that is then looked up as TaskFragment.
        main.findViewById<BottomNavigationViewEx>(com.peltenia.video.R.id.mainBottom).setCurrentItem(1)
        list = main.page<TaskFragment>().requireView().findViewById(R.id.recycler_view_task)
        // Rows arrive asynchronously, so the tests start only once the adapter has data.
        awaitUntil { rows.isNotEmpty() }
    }

    @Test
    fun theTasksShowUnreceivedFirstAndTheTabBadgeSumsWhatCanBeClaimed() {
        openTaskTab(rightAnswers = 20, claimedBefore = 1)
        // With 20 right answers and task 1 already claimed, the unclaimed tasks 2 and 3 come first
        // and the claimed task 1 moves to the end.
        assertEquals(listOf(2, 3, 1), rows.map { it.id })
        val badge = main.findViewById<TextView>(R.id.tv_num)
        awaitUntil { badge.text.isNotEmpty() }
        assertEquals("0.5元待领", badge.text.toString())
    }

    @Test
    fun aReachedTaskClaimedThroughItsRewardAdPaysOnceOnTheServer() {
        openTaskTab(rightAnswers = 5)
        val user = TestApi.server.backend.user(userId)!!
        val before = user.cash
        // Today's request counter for ad place 7 is keyed by the date on AdConfigManager's clock
        // in yyyyMMdd form, so reading it before and after uses the same key.
        val adRequests = { SpHelper.getInt("ad_request_7_" + SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(AdConfigManager.getCurrentTimeMillis()))) }
        val requestsBefore = adRequests()
        // The row index is looked up again before each tap, because sorting can move the row.
        list.tapInRow(rows.indexOfFirst { it.id == 1 }, R.id.sll_go_answer)
        // Tapped again past the tap guard while the ad still loads, as on a slow network: the second
        // show waits for the same load and finds its ad taken.
        Thread.sleep(500)
        list.tapInRow(rows.indexOfFirst { it.id == 1 }, R.id.sll_go_answer)
        // The ad load and the server claim take longer than the default wait, hence 20 seconds.
        awaitUntil(20_000) { rows.single { it.id == 1 }.hasReceived }
        assertEquals(listOf(1), user.completedTasks)
        assert(user.cash > before)
        assertEquals(1, rows.last().id)
        // One claim, one ad.
        val end = System.currentTimeMillis() + 1000
        awaitUntil { System.currentTimeMillis() > end }
        assertEquals(listOf("adShowReport:7"), user.adReports.filter { it.startsWith("adShowReport") })
        // The counter grows by exactly one, so both taps were served by one ad request.
        assertEquals(requestsBefore + 1, adRequests())
    }

    @Test
    fun aTaskNotYetReachedSendsTheUserToTheHomeTab() {
        openTaskTab(rightAnswers = 0)
        // With no right answers, the first row's button cannot claim, and the tap switches the
        // pager to index 0.
        list.tapInRow(0, R.id.sll_go_answer)
        assertEquals(0, main.findViewById<ViewPager2>(com.peltenia.video.R.id.mainViewpager).currentItem)
    }
}
