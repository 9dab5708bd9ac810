/*
 * Exercises RequestTaskViewModel's task, WeChat task and check-in requests, each after signIn,
 * reading results through next from the view model's own LiveData or from the shared
 * appViewModel(). State that one request leaves shows in the next one: claimed tasks, unclaimed
 * sums, and the exit-popup values stored in SpHelper.
 */
package com.peltenia.video.viewmodel.request

import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.testing.next
import com.peltenia.video.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskRequestsTest {

    private val task = RequestTaskViewModel()

    @Test
    fun aReachedTaskPaysOnceAndLeavesTheBadgeSum() {
        signIn()
        val home = RequestHomeViewModel()
        // Five right answers of 0.1 give a balance of 0.5, and task 1's 0.3 reward then shows as
        // the badge sum in taskRewardAmount.
        repeat(5) { home.userCashInfoLiveData.next { home.reportUserAnswerData(1, 0.1, 0, 1500, 0, 0, 1) } }
        val tasks = task.getTaskConfigs().next { task.requestTaskConfig() }
        assertEquals(listOf(1, 2, 3), tasks.map { it.id })
        assertEquals(0.3, appViewModel().taskRewardAmount.value!!, 1e-9)
        // Claiming task 1 adds 0.3 to the 0.5, giving 0.8, and the claimed task drops out of the
        // badge sum, which falls to 0.
        assertEquals(0.8, task.getCashAmount().next { task.reportTask(1, 0.3) }, 1e-9)
        val after = task.getTaskConfigs().next { task.requestTaskConfig() }
        assertTrue(after.single { it.id == 1 }.hasReceived)
        assertEquals(0.0, appViewModel().taskRewardAmount.value!!, 1e-9)
    }

    @Test
    fun aWeChatTaskDoneIsSummedUnclaimedThenClaimedOnce() {
        signIn()
        // Before completion, one WeChat task worth 0.3 waits unclaimed.
        val before = appViewModel().wxAndTaskResult.next { task.fetchWxAndTask() }.respData
        assertTrue(before.hasNoReceive)
        assertEquals(0.3, before.noReceiveNum, 1e-9)
        // Completing task 1 pays its 0.3; afterwards nothing is left unclaimed and the task is at
        // status 3.
        assertEquals(0.3, task.getCompleteWxTaskResult().next { task.completeWxTask(1) }.wxMoneyHave, 1e-9)
        val after = appViewModel().wxAndTaskResult.next { task.fetchWxAndTask() }.respData
        assertFalse(after.hasNoReceive)
        assertEquals(3, after.wxExtractConfig!!.single { it.id == 1 }.status)
    }

    @Test
    fun aCheckInCreditsTheDayAndTurnsTheExitOfferOff() {
        signIn()
        // Fetching the check-in config turns the exit popup on with the first day's offer text,
        // and checking in turns it off.
        val config = task.getAlipaySignResult().next { task.fetchAlipaySignTask() }
        assertEquals(0, config.receivedDays)
        assertTrue(SpHelper.getBoolean("exitPopupSwitch"))
        assertEquals("第1天0.3元", SpHelper.getString("exitMsg"))
        // The check-in's own reward is read from getCheckInResult, not from the config that
        // alipaySign returns.
        val after = task.getAlipaySignResult().next { task.alipaySign(config.id) }
        assertEquals(0.3, task.getCheckInResult().value!!.rewardMoney, 1e-9)
        assertEquals(1, after.receivedDays)
        assertTrue(after.dailyDetails.first().isReceived)
        assertFalse(SpHelper.getBoolean("exitPopupSwitch"))
    }
}
