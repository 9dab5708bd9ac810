/*
 * Counts down in a TextView, showing the time left as a formatted duration once a second. When it
 * finishes, it asks the home view model for daily task info again and stops the daily-withdraw
 * icon's animation.
 */
package com.peltenia.video.ui.fragment.home

import android.os.CountDownTimer
import android.widget.TextView
import com.peltenia.video.app.util.TimeUtil
import com.peltenia.video.app.util.ViewAnimator

class WithdrawCountDownTimer internal constructor(
    private val view: TextView,
    private val fragment: HomeToutiaoFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        HomeToutiaoFragment.getHomeViewModelOf(fragment).requestDailyTaskInfo()
        ViewAnimator.stopAnimation(fragment.mViewBind.imgCenterRightEverydayWithdraw)
    }

    override fun onTick(time: Long) {
        val duration = TimeUtil.formatDuration(time)
        view.text = "" + duration
    }

}
