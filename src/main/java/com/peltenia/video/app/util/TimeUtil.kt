/*
 * Time helpers: a per-call-site repeat detector, a shared event throttle, a coroutine countdown
 * and several formatters. isRepeatedCall keeps a separate timestamp for each caller file and line.
 * isThrottled and checkThrottle share a single last-call time across all callers, so a check on
 * one screen affects every other caller. startCountDown delivers its ticks on the main dispatcher
 * and returns the Job so the caller can cancel it.
 */
package com.peltenia.video.app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.math.abs

object TimeUtil {
    private val callTimes = HashMap<String, Long>()
    private val timesThreadLocal: ThreadLocal<Long?> =
        ThreadLocal<Long?>()
    /**
     * Takes the direct caller from a fresh stack trace at index 1 and keys on its file name plus
     * line. Returns true only when that site's previous call was 1 to threshold-1 ms ago. The
     * first call finds no entry, so delta is the whole epoch time and the result is false.
     */
    @JvmStatic
    fun isRepeatedCall(threshold: Long): Boolean {
        // Once more than 1000 sites are stored the map is emptied, so the next call from any site
        // returns false.
        if (callTimes.size > 1000) {
            callTimes.clear()
        }
        val stackTrace: Array<StackTraceElement> = Throwable().stackTrace
        val caller: StackTraceElement = stackTrace[1]
        val key = caller.fileName
        val line: Int = caller.lineNumber
        val lastTime = callTimes[key + line]
        val now: Long = System.currentTimeMillis()
        callTimes[key + line] = now
        val delta = now - (lastTime ?: 0)
        return delta in 1 until threshold
    }

    /**
     * Emits total down to 0, which is total+1 ticks one second apart. With total = 3, onTick sees
     * 3, 2, 1, 0, and onFinish runs about 4 s after the start because a delay also follows the
     * last tick. onFinish also runs if the scope is cancelled first.
     */
    fun startCountDown(total:Int, onTick:(sec:Int)->Unit, onFinish:()->Unit, scope: CoroutineScope):Job{
        return flow {
            for (i in total downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.IO)
            .onCompletion {
                onFinish()
            }
            .onEach {
                onTick(it)
            }.flowOn(Dispatchers.Main)
            .launchIn(scope)
    }
    fun getTodayDate(): String? {
        //设置要获取到什么样的时间
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        //获取String类型的时间
        return dateFormat.format(Date(System.currentTimeMillis()))
    }

    /**
     * The hours are plain integer division, and the remainder is shown as mm:ss in GMT. For
     * example, 3,725,000 ms gives 1 hour and a remainder of 125,000 ms, which formats as
     * "1:02:05".
     */
    fun formatDuration(duration:Long):String?{
        //设置将毫秒进行格式化的格式
        val formatter = SimpleDateFormat("mm:ss")
        //将时区设置为GMT，否则获取到的时间是没有加时区的
        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")

        //定义String类型返回值
        return ""+(duration/1000/60/60) + ":" + formatter.format(duration%(60* 60 * 1000))
    }
    fun getTargetTimeMillis(): Long {
        val cal = Calendar.getInstance()
        cal.clear()
        // clear() zeroes every field first, including milliseconds; the values set here are year,
        // zero-based month, day, hour, minute and second in the default time zone.
        cal[2022, 10, 21, 18, 0] = 0
        return cal.timeInMillis
    }

    private var defaultThresholdMs: Long = 400


    private var lastCheckMillis: Long = 0

    /** 事件节流，默认400ms  */
    fun isThrottled(): Boolean {
        return checkThrottle(defaultThresholdMs)
    }

    /**
     *
     * 检查两次时间小于某个时间段，设置thresholdMs = 1000,即判断当前时间和上次时间是否小于1s
     * 内多次调用
     *
     * @param thresholdMs 时间段(毫秒)
     * @return true 小于
     */
    fun checkThrottle(thresholdMs: Long): Boolean {
        // lastCheckMillis is updated even when a call is throttled, so calls spaced less than
        // thresholdMs apart stay throttled for as long as they keep coming. abs lets a clock that
        // moves backwards still reopen the throttle.
        val curr = System.currentTimeMillis()
        if (abs(curr - lastCheckMillis) >= thresholdMs) {
            lastCheckMillis = curr
            return false
        }
        lastCheckMillis = curr
        return true
    }

    /** 事件节流，未被节流时返回 true  */
    fun isNotThrottled(): Boolean {
        return !isThrottled()
    }
    /**
     * The input is in seconds. 3725 becomes "01:02:05" and 125 becomes "02:05"; hours of 10 or
     * more print without padding, and null or negative input gives "00:00".
     */
    fun formatTime(time: Long?): String? {
        if (time == null || time < 0) return "00:00"
        var timeStr: String? = null
        val hour = time / 3600
        val minute: Long = time % 3600 / 60
        val second: Long = time % 60
        timeStr =
            if (hour > 0) (if (hour < 10) "0$hour" else hour).toString() + ":" else ""
        timeStr =
            timeStr + (if (minute < 10) "0$minute" else minute) + ":" + if (second < 10) "0$second" else second
        return timeStr
    }
}
