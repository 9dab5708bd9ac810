package com.peltenia.video.ui

import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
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
import com.peltenia.video.ui.widget.LotteryDialog
import com.peltenia.video.ui.widget.WinningDialog
import com.peltenia.video.ui.widget.WithdrawRedPackedDialog
import com.peltenia.video.ui.widget.WxLoginDialog
import com.peltenia.video.viewmodel.request.RequestHomeViewModel
import com.yhtl.video.cgnr.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    private lateinit var main: MainActivity
    private lateinit var fragment: HomeFragment
    private val home get() = fragment.requireView()
    private var userId = 0
    private val user get() = TestApi.server.backend.user(userId)!!
    private val list get() = fragment.mViewBind.videoAnswerRecyclerview
    private val videos get() = list.originAdapter as VideoPlayAdapter

    private fun openHome() {
        main = openMain()
        fragment = main.page()
    }

    /** Taps the right or a wrong option of the video shown. */
    private fun answer(right: Boolean) {
        var option: AnswerItemView? = null
        awaitUntil {
            val page = list.getChildAt(0)
            option = listOf(R.id.item1, R.id.item2).map { page?.findViewById<AnswerItemView>(it) }
                .firstOrNull { it != null && it.isShowHandGuide == right }
            option != null
        }
        option!!.tap()
    }

    @Test
    fun atFirstUseTheWeChatLoginPostsTheCodeThenTheListLoads() {
        TestApi.server
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        openHome()
        val login = shownDialog<WxLoginDialog>()
        login.findViewById<View>(R.id.llt_login).tap()
        login.findViewById<View>(R.id.rl_wx_login_btn).tap()
        awaitUntil { videos.data.size == 10 }
        assertTrue(SpHelper.getBoolean("wx_login_status"))
    }

    @Test
    fun theListLoadsThenPagesAtTheEnd() {
        signIn()
        openHome()
        awaitUntil { videos.data.size == 10 }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        awaitUntil(20_000) { videos.data.size > 10 }
    }

    @Test
    fun rightAndWrongAnswersReachTheServerAndItsCashShows() {
        userId = signIn()
        openHome()
        answer(right = true)
        awaitUntil { user.rightAnswer == 1 }
        val cash = home.findViewById<TextView>(R.id.tv_withdraw_left)
        awaitUntil { cash.text.toString().toDoubleOrNull() == user.cash }
        assertTrue(user.cash > 0)

        list.smoothScrollToPosition(1)
        awaitUntil { list.getChildAt(0)?.let { list.getChildAdapterPosition(it) } == 1 }
        answer(right = false)
        awaitUntil { user.totalAnswer == 2 }
        assertEquals(1, user.rightAnswer)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.csl_center_right_double_award).visibility)
    }

    @Test
    fun theAnswerWithdrawLotteryPaysItsPrizeOnTheServer() {
        userId = signIn()
        val answers = RequestHomeViewModel()
        repeat(10) { answers.userCashInfoLiveData.next { answers.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
        openHome()
        val entry = home.findViewById<View>(R.id.rlt_center_left_answer_withdraw)
        awaitUntil { SpHelper.getInt("answerTaskProgress") == 10 }
        entry.tap()
        shownDialog<LotteryDialog>().findViewById<View>(R.id.rlt_btn).tap()
        val prize = shownDialog<WithdrawRedPackedDialog>()
        val before = user.cash to user.yuanBao
        prize.findViewById<View>(R.id.llt_btn).tap()
        awaitUntil { user.prizeNums.isNotEmpty() }
        assertTrue(user.cash > before.first || user.yuanBao > before.second)
        if (user.cash > before.first) shownDialog<WinningDialog>()
    }

    @Test
    fun theDailyWithdrawOpensFromTheHomeAndCloses() {
        signIn()
        openHome()
        home.findViewById<View>(R.id.rlt_center_right_everyday_withdraw).tap()
        val daily = shownDialog<EverydayWithdrawDialog>()
        daily.findViewById<View>(R.id.img_close).tap()
        assertTrue(!daily.isShowing)
    }
}
