package com.peltenia.video.app

import com.peltenia.video.app.event.AppViewModel

/** A separate file, because its JVM name is the getter of [appViewModel]. */
fun getAppViewModel(): AppViewModel = appViewModel
