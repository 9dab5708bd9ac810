/*
 * Writes the fragment's not-shown video list to preferences under local_video_list, logs the write
 * time in milliseconds, and then clears the fragment's saving flag.
 */
package com.peltenia.video.ui.fragment.home

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.SpHelper

internal class SaveNotShowVideoListAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        val startTime = System.currentTimeMillis()
        SpHelper.put("local_video_list", fragment.notShowVideoList)
        LogUtils.i(
            fragment.logTag,
            "saveLocalVideoList use ${System.currentTimeMillis() - startTime}"
        )
        // The flag is reset last, only after the write and the log finish.
        fragment.isSavingLocalVideoList = false
    }
}
