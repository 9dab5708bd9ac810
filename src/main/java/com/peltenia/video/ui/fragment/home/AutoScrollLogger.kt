/*
 * An Int callback that writes an info log with the time captured at construction, whatever Int it
 * is called with.
 */
package com.peltenia.video.ui.fragment.home

import com.blankj.utilcode.util.LogUtils

internal class AutoScrollLogger(val time: Int):(Int) -> Unit{
    override fun invoke(endTime: Int) {
        logAutoScroll(endTime);
    }

    fun logAutoScroll(endTime: Int){
        LogUtils.i("Halden", "class = HomeFragment,method = startAutoScrollNextVideo111=== ${time}")
    }
}
