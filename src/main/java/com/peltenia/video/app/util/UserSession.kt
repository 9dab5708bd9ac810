package com.peltenia.video.app.util

/**
 * The signed-in user: the token and id that the last login saved. Logging out and banned accounts
 * clear it.
 */
object UserSession {

    fun isLogin(): Boolean = SpHelper.getBoolean("wx_login_status") && getToken().isNotEmpty()

    fun getToken(): String = SpHelper.getString("token").orEmpty()

    fun getUid(): String = SpHelper.getString("uuid").orEmpty()

    fun clear() {
        listOf("wx_login_status", "wx_login_info", "token", "uuid").forEach { SpHelper.remove(it) }
    }
}
