/*
 * Stateless click handler shared through INSTANCE: each call sets the app-wide resetLive value to
 * 0, records tracker action 4 and reports a named event.
 */
package com.peltenia.video.ui.fragment.me

import android.view.View
import com.peltenia.video.app.appViewModel
import com.peltenia.video.app.util.ActionTracker
import com.peltenia.video.compress.EventReporter

internal class MineFragmentClickEvent1 : (View) -> Unit {
    override fun invoke(it: View) {
        appViewModel.resetLive.value = 0
        ActionTracker.track(4)
        EventReporter.report("report_mine_back_show")
    }

    companion object {
        val INSTANCE = MineFragmentClickEvent1()
    }
}
