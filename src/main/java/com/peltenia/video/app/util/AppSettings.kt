package com.peltenia.video.app.util

import android.graphics.Color

/** The user's display settings. */
class AppSettings private constructor() {

    /** The theme colour of the app's lists and refresh indicators. */
    fun currentIntValue(): Int = SpHelper.getInt(KEY_COLOR, DEFAULT_COLOR)

    companion object {
        private const val KEY_COLOR = "app_color"
        private val DEFAULT_COLOR = Color.parseColor("#FFFF2B3F")

        val settings = AppSettings()
    }
}
