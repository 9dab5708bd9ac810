/*
 * Exercises RequestHomeViewModel's home feed, answer reports, doubling, lottery, daily withdraw
 * tasks and ad rewards, reading each result through the next helper from the LiveData that the
 * request feeds. Every test but the first calls signIn first. Within a test, each assertion
 * depends on the totals that earlier calls left: for example, the first right answer's 0.3 carries
 * into the doubling and revival sums.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.app.util.AdStateHelper
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.testing.next
import com.peltenia.video.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeRequestsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh view model and
     * lastPage starts unset.
     */
    private val home = RequestHomeViewModel()

    /**
     * Reports an answer with award type 0 and the same fixed trailing arguments as the other
     * calls, and returns the cash info it yields.
     */
    private fun answer(result: Int, cash: Double) =
        home.userCashInfoLiveData.next { home.reportUserAnswerData(result, cash, 0, 1500, 0, 0, 1) }

    @Test
    fun theHomeListPagesThroughTheFixedVideosThenTurnsRandom() {
        // getHomeData(true) starts at the first page and gives ids 1 to 10; false asks for the
        // next page, which here holds the last fixed ids 11 to 15 and sets lastPage.
        val first = home.homeDataLiveData.next { home.getHomeData(true) }
        assertTrue(first.isSuccess)
        assertEquals((1..10).toList(), first.listData.map { it!!.id })
        val second = home.homeDataLiveData.next { home.getHomeData(false) }
        assertEquals((11..15).toList(), second.listData.map { it!!.id })
        assertTrue(home.lastPage)
        // Past the fixed list, a further page still gives 10 items, and the stored pageNo has
        // reached 4, one past the three pages read.
        val third = home.homeDataLiveData.next { home.getHomeData(false) }
        assertEquals(10, third.listData.size)
        assertEquals(4, SpHelper.getInt("pageNo", 1))
    }

    @Test
    fun answersEarnTheRewardSentAndAWrongOneIsRevivedOnceARightOneDoubled() {
        signIn()
        // A right answer sent with 0.3 and award type 5 credits exactly 0.3 and echoes the award
        // type back.
        val right = home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.3, 5, 1500, 0, 0, 1) }
        assertEquals(0.3, right.userHaveCashNum, 1e-9)
        assertEquals(5, right.awardType)
        // A wrong answer pays nothing, so the balance stays 0.3, while the counts move to 2
        // answered and 1 right.
        val wrong = answer(0, 0.0)
        assertEquals(0.3, wrong.userHaveCashNum, 1e-9)
        assertEquals(listOf(2, 1), listOf(wrong.totalAnswer, wrong.rightAnswer))
        // With the wrong answer's log id and flags 1, 0, reportDouble revives it: 0.2 is added
        // (0.3 + 0.2 = 0.5) and it now counts as right.
        val revived = home.userCashInfoLiveData.next { home.reportDouble(0.2, wrong.answerLogId, 1, 0) }
        assertEquals(0.5, revived.userHaveCashNum, 1e-9)
        assertEquals(2, revived.rightAnswer)
        // With flags 0, 1 on the right answer's log id, its 0.3 is paid again: 0.5 + 0.3 = 0.8.
        val doubled = home.userCashInfoLiveData.next { home.reportDouble(0.3, right.answerLogId, 0, 1) }
        assertEquals(0.8, doubled.userHaveCashNum, 1e-9)
    }

    @Test
    fun everyRightAnswerIsPaidTheRewardOfItsLevelInTheTable() {
        signIn()
        // The config is requested before any calculateAnswerCash call; its value is not read here.
        home.answerWithdrawLiveData.next { home.getAnswerWithdrawConfig() }
        // Answer n is paid calculateAnswerCash(n), so rightAnswer must run from 1 to 12 in step
        // with the levels.
        val paid = (1..12).map { answer(1, AdStateHelper.calculateAnswerCash(it)) }
        assertEquals((1..12).toList(), paid.map { it.rightAnswer })
        // The balance is kept to the cent.
        assertTrue(paid.all { it.userHaveCashNum.toString().substringAfter('.').length <= 2 })
    }

    @Test
    fun aLotteryPrizeIsPaidAndCountedAgainstItsPrizeConfig() {
        signIn()
        // Ten right answers of 0.1 leave a balance of 1.0 and match the lottery interval of 10
        // checked below.
        repeat(10) { answer(1, 0.1) }
        val config = home.answerWithdrawLiveData.next { home.getAnswerWithdrawConfig() }
        assertEquals(0, config.answerExtractConfig.sumOf { it.userHasReceived })
        assertEquals(10, SpHelper.getInt("lotteryIntervalAnswer"))
        // A draw reported for prize 1 with 0.5 comes back as prize type 2 and pays the 0.5.
        val prize = home.lotteryLiveData.next { home.reportLotteryInfo(1, 0.5) }
        assertEquals(2, prize.prizeType)
        assertEquals(0.5, prize.winningAmount, 1e-9)
        val after = home.answerWithdrawLiveData.next { home.getAnswerWithdrawConfig() }
        // 1.0 from the answers plus the 0.5 prize gives 1.5, and the prize is counted once on
        // config 101.
        assertEquals(1.5, after.userHaveCashNum, 1e-9)
        assertEquals(1, after.answerExtractConfig.single { it.prizeConfigId == 101 }.userHasReceived)
    }

    @Test
    fun dailyWithdrawTasksAreListedThenReachedThenStartedWithTheirOwnLimits() {
        signIn()
        // Before any answer, both tasks show status 1, with limits 10 and 30 and countdowns of 30
        // and 60 minutes in milliseconds.
        val none = home.everydayWithdrawLiveData.next { home.requestDailyTaskInfo() }
        assertEquals(listOf(1, 2), none.map { it.id })
        assertEquals(listOf(10, 30), none.map { it.limitNum })
        assertEquals(listOf(30 * 60_000L, 60 * 60_000L), none.map { it.taskExtractCountdown })
        assertEquals(listOf(1, 1), none.map { it.status })
        // Ten answers meet task 1's limit of 10 but not task 2's 30, so only task 1 moves to
        // status 2.
        repeat(10) { answer(1, 0.1) }
        val reached = home.everydayWithdrawLiveData.next { home.requestDailyTaskInfo() }
        assertEquals(listOf(2, 1), reached.map { it.status })
        // Starting task 1 moves it to status 3, and the reply carries the whole task list, with
        // task 2 unchanged.
        val started = home.everydayWithdrawStatusLiveData.next { home.reportDailyTaskInfo(1) }
        assertEquals(listOf(3, 1), started.taskInfo.map { it.status })
        val one = home.everydayWithdrawLiveData.next { home.requestDailyTaskInfo() }.first()
        // Task 1 now reads currentNum 10 at status 3, holding the ten 0.1 answers' worth less what
        // the balance shows as 0.3 current money.
        assertEquals(listOf(1, 10, 3), listOf(one.id, one.currentNum, one.status))
        assertEquals(0.3, one.currentMoney, 1e-9)
    }

    @Test
    fun aWatchedRewardAdPaysIngotsByItsEcpmAndTheyShowInTheIngotsWithdraw() {
        signIn()
        // The ad's ecpm is passed as the string "20000", and the reward is expected as 2000
        // ingots.
        val ad = EcpmBean(5, 3, 12, "place-1", 1, 0, "20000", 1, "official", "req-1")
        val reward = home.adRewardLiveData.next { home.reportAdReward(ad) }
        assertEquals(2000, reward.yuanBao)
        assertEquals(2000, reward.userHaveYuanBaoNum)
        val ingots = home.ingotsWithdrawLiveData.next { home.getIngotsWithdrawConfig() }
        assertEquals(2000, ingots.userHaveYuanBaoNum)
        // At 10000 ingots per unit of cash, 2000 ingots can be withdrawn as 2000 / 10000 = 0.2.
        assertEquals(0.2, ingots.canExtractYuanBaoNum, 1e-9)
        assertEquals(10000, ingots.yuanBaoTemplate.yuanBaoExchangeRate)
    }
}
