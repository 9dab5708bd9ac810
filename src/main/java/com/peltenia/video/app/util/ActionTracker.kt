package com.peltenia.video.app.util

import android.os.SystemClock

/**
 * Counts the user's actions by code (0 right answer, 1 wrong answer, 4 navigation, 5 reward...)
 * and the time the main screen is in front, for the current session.
 */
object ActionTracker {

    private val counts = HashMap<Int, Int>()
    private var startedAt = 0L
    private var activeMillis = 0L

    @Synchronized
    fun track(code: Int) {
        counts[code] = (counts[code] ?: 0) + 1
    }

    fun report(code: Int) = track(code)

    @Synchronized
    fun start() {
        if (startedAt == 0L) startedAt = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun stop() {
        if (startedAt != 0L) activeMillis += SystemClock.elapsedRealtime() - startedAt
        startedAt = 0L
    }

    @Synchronized
    fun reset() {
        counts.clear()
        activeMillis = 0L
        startedAt = 0L
    }
}
