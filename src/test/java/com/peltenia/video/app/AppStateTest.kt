/*
 * Robolectric tests of the application-wide state. The test application must be YoYoApplication,
 * and every accessor must return that same object. Shared view models reached under several names
 * must deliver a value set under one name to observers registered under another. received collects
 * each emission of a LiveData into a list, so each block sets values and then compares that list
 * in order.
 */
package com.peltenia.video.app

import androidx.lifecycle.Observer
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import me.hgj.jetpackmvvm.base.appContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStateTest {

    @Test
    fun theApplicationStartsWithOneAppWideState() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is YoYoApplication)
        // The static field, the getters and the library's appContext must all return the object
        // the test runner created.
        assertSame(app, YoYoApplication.instance)
        assertSame(app, YoYoApplication.getInstance())
        assertSame(app, YoYoApplication.getAppContext())
        assertSame(app, appContext)
        // Each pair of accessors must return one instance; otherwise a post through one name would
        // miss the observers of the other.
        assertSame(appViewModel(), getAppViewModel())
        assertSame(eventViewModel(), sharedViewModel())
        // A start time must already be recorded by the time the test runs.
        assertTrue(YoYoApplication.instance().mAppStartTime > 0)
    }

    private fun <T> received(live: androidx.lifecycle.LiveData<T>): MutableList<T> {
        val values = mutableListOf<T>()
        // observeForever needs no lifecycle owner; the observers are never removed within the
        // test.
        live.observeForever(Observer { values += it })
        return values
    }

    @Test
    fun aPostUnderOneNameReachesTheObserversOfTheOthers() {
        val pages = received(sharedViewModel().pageLiveData)
        sharedViewModel().tabSwitch.value = 0
        eventViewModel().switchTabIndex.value = 2
        appViewModel.jumpToWithdraw.value = true
        // The posts through tabSwitch, switchTabIndex and jumpToWithdraw all reach pageLiveData,
        // and jumpToWithdraw set to true arrives as page 2.
        assertEquals(listOf(0, 2, 2), pages)

        val taskCash = received(sharedViewModel().cashChanged)
        val mineCash = received(sharedViewModel().cash())
        appViewModel().currentCash.value = CurrentCashBean(1.5, true)
        appViewModel.cashLiveData().value = CurrentCashBean(2.0, true)
        assertEquals(listOf(1.5, 2.0), taskCash.map { it.money })
        // cashChanged and cash() must see the same sequence, since both names lead to one stream
        // of values.
        assertEquals(taskCash, mineCash)

        val badge = received(sharedViewModel().withdrawLiveData)
        appViewModel().taskRewardAmount.value = 0.3
        sharedViewModel().rewardCash.value = 0.5
        // taskRewardAmount and rewardCash both feed the withdraw badge, in the order they were
        // set.
        assertEquals(listOf(0.3, 0.5), badge)

        val rewarded = received(sharedViewModel().rewardStateChanged)
        appViewModel().taskReported.value = true
        assertEquals(listOf(true), rewarded)

        val totals = received(sharedViewModel().answerTotal())
        getAppViewModel().userTotalAnswerLiveData.value = 7
        eventViewModel().userTotalAnswerNum.value = 8
        // userTotalAnswerLiveData and userTotalAnswerNum both feed answerTotal.
        assertEquals(listOf(7, 8), totals)

        val clicks = received(eventViewModel().everydayWithdrawClick)
        val day = EverydayWithdrawBean(1, 5, 1, 1, 0L, 0L, 1, 0.3)
        appViewModel().withdrawLiveData.value = day
        // The same bean object set on withdrawLiveData arrives at everydayWithdrawClick.
        assertEquals(listOf(day), clicks)

        val lottery = received(eventViewModel().showAnswerLottery)
        sharedViewModel().showLottery().value = true
        assertEquals(listOf(true), lottery)
    }
}
