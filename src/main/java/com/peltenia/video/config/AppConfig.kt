package com.peltenia.video.config

import com.peltenia.video.app.util.SpHelper

/** The account's state and the app's settings. */
object AppConfig {

    /**
     * Where the app's API lives. The system property yoyo.api.base points it elsewhere, as the
     * tests and the local run do at the server stand-in.
     */
    var apiBaseUrl: String = System.getProperty("yoyo.api.base") ?: "https://api.videoapp.example"

    /** Where the attribution service lives; the same property points it at the server stand-in. */
    var attributionBaseUrl: String = System.getProperty("yoyo.api.base") ?: "https://api.video-service.example"

    /**
     * The draw-video content SDK's settings; without them it does not start and the home shows the
     * app's own videos. The system property yoyo.draw.settings gives them.
     */
    var drawSettings: String? = System.getProperty("yoyo.draw.settings")

    /** Signed in, as a visitor or with WeChat. */
    fun isLoggedIn(): Boolean = SpHelper.getBoolean("wx_login_status")

    /** The account is bound to WeChat or Alipay, as the server's account data says. */
    fun isVip(): Boolean = SpHelper.getBoolean("is_bind_wx") || SpHelper.getBoolean("is_bind_alipay")

    fun isVipUser() = isVip()

    object VipManager {

        /** The user has agreed to the privacy terms. */
        fun isUserAgreed(): Boolean = SpHelper.getBoolean("is_user_agree")

        /** A deep link asked to skip the splash at this time (ms). */
        fun setNotShowSplashTime(time: Long) = SpHelper.putLong("not_show_splash_time", time)
    }
}
