package com.peltenia.video.home.play

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The player of one video page; it plays only while autoPlay allows, which the home turns off
 * while the user still has to sign in.
 */
class VideoPlayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs) {

    companion object {
        var autoPlay = true
    }

    override fun startVideo() {
        if (autoPlay) super.startVideo()
    }
}
