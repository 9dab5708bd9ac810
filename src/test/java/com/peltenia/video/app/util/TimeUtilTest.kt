/*
 * Robolectric tests of TimeUtil's repeat-tap guard, throttle, duration and clock formatting, and
 * coroutine countdown. The guard and throttle checks depend on real time passing, so those tests
 * sleep on the thread instead of using a fake clock.
 */
package com.peltenia.video.app.util

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TimeUtilTest {

    @Test
    fun repeatedTapAtOneCallSiteIsCaughtButAnotherSiteIsNot() {
        // Both calls come from the same line inside the lambda, so the second one within 1000 ms
        // counts as a repeat; the next line is another call site and passes.
        val taps = (1..2).map { Thread.sleep(5); TimeUtil.isRepeatedCall(1000) }
        assertEquals(listOf(false, true), taps)
        assertFalse(TimeUtil.isRepeatedCall(1000))
    }

    @Test
    fun throttleBlocksASecondCallInsideTheWindow() {
        Thread.sleep(450)
        assertTrue(TimeUtil.isNotThrottled())
        assertTrue(TimeUtil.checkThrottle(400))
        Thread.sleep(450)
        assertFalse(TimeUtil.checkThrottle(400))
    }

    @Test
    fun durationsAndTimesAreFormatted() {
        // 3,723,000 ms is 1 h 2 min 3 s; hours are not padded and keep counting past 24.
        assertEquals("1:02:03", TimeUtil.formatDuration(3_723_000L))
        assertEquals("26:00:00", TimeUtil.formatDuration(26 * 3_600_000L))
        // formatTime adds an hours part only when there is one: 3725 s is 01:02:05 and 65 s is
        // 01:05, and negative input shows 00:00.
        assertEquals("01:02:05", TimeUtil.formatTime(3725))
        assertEquals("01:05", TimeUtil.formatTime(65))
        assertEquals("00:00", TimeUtil.formatTime(-1))
    }

    @Test
    fun countDownTicksEverySecondThenFinishes() {
        val ticks = mutableListOf<Int>()
        var finished = false
        // Counting down from 1 ticks 1, then 0, and then calls the finish lambda.
        TimeUtil.startCountDown(1, { ticks.add(it) }, { finished = true }, CoroutineScope(Dispatchers.Main))
        val deadline = System.currentTimeMillis() + 5000
        while (!finished && System.currentTimeMillis() < deadline) {
            // The coroutine runs on the main looper, which Robolectric only advances when idled,
            // so the loop idles it until the countdown finishes or five seconds pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(1, 0), ticks)
        assertTrue(finished)
    }
}
