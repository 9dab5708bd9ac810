package com.peltenia.video.app

import com.peltenia.video.app.event.AppViewModel
import com.peltenia.video.app.event.EventViewModel

/** The app-wide state, the same instance for every caller. */
val appViewModel: AppViewModel
    get() = YoYoApplication.instance.appViewModel()

fun appViewModel(): AppViewModel = appViewModel

/** The app-wide events, the same instance for every caller. */
fun eventViewModel(): EventViewModel = YoYoApplication.instance.eventViewModel()

fun sharedViewModel(): EventViewModel = eventViewModel()
