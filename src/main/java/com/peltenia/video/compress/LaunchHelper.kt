/*
 * Handles deep-link URIs that open the app. For each link with a non-null context, it logs and
 * reports the link and records a skip-splash time when asked. For the /tab path, it routes either
 * to the splash screen or straight to the main screen with the requested tab and page type. The
 * companion holds a lazily created single instance, the cached package name and a splash flag, so
 * the splash route is taken at most once per process.
 */
package com.peltenia.video.compress

import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.config.AppConfig
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.ui.activity.MainActivity
import com.peltenia.video.ui.activity.SplashActivity
import kotlin.math.abs

/**
 * 打开APP
 */
class LaunchHelper private constructor() {
    companion object {
        val instance: LaunchHelper by lazy { LaunchHelper() }
        private const val TAG = "LaunchHelper"
        private var packageName: String? = null
        /**
         * Cleared by the first valid /tab link, whichever route that link takes.
         */
        private var shouldShowSplash = true //启动默认闪屏页
    }

    //处理DeepLink
    fun handleDeepLink(context: Context?, uri: Uri?) {

        LogUtils.i(TAG, "deeplink data = $uri")
        if (uri == null || context == null) return
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.packageName
        }

        val launchValue = uri.getQueryParameter("notShowSplash") //是否启动闪屏页参数
        LogUtils.i(TAG, "notShowSplash = $launchValue")
        if ("1" == launchValue) { //如果有这个标识则不显示闪屏页
            AppConfig.VipManager.setNotShowSplashTime(System.currentTimeMillis())
        }

        val reportData: MutableMap<String, String> = HashMap()
        val data = uri.toString()
        reportData["data"] = data

        EventReporter.report("report_deeplink_open", reportData)

        val path = uri.path
        // Links without a path stop here, after they have been reported.
        if (TextUtils.isEmpty(path) || (path == null)) return
        when (path) {
            //跳转主界面某个TAB
            "/tab" -> { // 启动指定TAB页
                val valueNum = uri.getQueryParameter("tabType")
                var tabType = 0
                try {
                    // A missing or non-numeric tabType leaves the value at 0, which the next check
                    // rejects.
                    tabType = valueNum!!.toInt()
                } catch (e: java.lang.Exception) {}

                if (tabType <= 0) return

                val pageTypeNum = uri.getQueryParameter("pageType")
                var pageTypeValue = 0
                try {
                    // A missing or non-numeric pageType falls back to 0 without stopping the
                    // routing.
                    pageTypeValue = pageTypeNum!!.toInt()
                } catch (e: java.lang.Exception) {}

                // The splash screen is shown only for the first /tab link, and only if it arrives
                // within 3000 ms of the app start time. For example, a link 1200 ms after launch
                // goes to the splash screen, and one 5000 ms after launch goes to the main screen.
                if (shouldShowSplash && (abs(System.currentTimeMillis() - YoYoApplication.instance().mAppStartTime) < 3000)) {
                    shouldShowSplash = false
                    //重新显示SplashActivity
                    SplashActivity.start(context, 2, tabType, pageTypeValue)
                } else {
                    //显示首页
                    MainActivity.start(context, tabType, pageTypeValue)
                    shouldShowSplash = false
                }
            }
            "/page" -> {

            }
            "/active" -> {

            }
            else -> { //do nothing
            }
        }
    }
}
