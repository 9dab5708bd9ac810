package com.peltenia.video.commonfunction.antifraud

import com.blankj.utilcode.util.AppUtils

/** The installed app's version. */
object AppVersionHelper {

    fun getVersionCode(): Int = AppUtils.getAppVersionCode()
}
