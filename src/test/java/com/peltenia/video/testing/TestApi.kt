package com.peltenia.video.testing

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import apiserver.ApiServer
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.config.AppConfig
import com.peltenia.video.viewmodel.request.RequestLoginViewModel
import com.vallaria.ad.main.YoYoAdManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/** The backend stand-in, one per test sandbox, with the app's API settings pointed at it. */
object TestApi {
    val server: ApiServer by lazy {
        ApiServer().start().also {
            AppConfig.apiBaseUrl = it.baseUrl
            AppConfig.attributionBaseUrl = it.baseUrl
            YoYoAdManager.configBaseUrl = it.baseUrl
        }
    }
}

/** The first value this LiveData gets after action, once the network and the main looper have run. */
fun <T> LiveData<T>.next(timeoutMs: Long = 10_000, action: () -> Unit): T {
    TestApi.server
    val values = mutableListOf<T>()
    val observer = Observer<T> { values += it }
    observeForever(observer)
    values.clear()
    action()
    awaitUntil(timeoutMs) { values.isNotEmpty() }
    removeObserver(observer)
    return values.first()
}

/** Runs the main looper until done, its clock going with the wall clock, while the network answers. */
fun awaitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("not done within $timeoutMs ms")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
        Thread.sleep(5)
    }
}

/** Signs a new user in through the app's WeChat login, after the last one logged out; the user's id. */
fun signIn(code: String = "wx-" + UUID.randomUUID()): Int {
    UserSession.clear()
    val login = RequestLoginViewModel()
    return login.userInfo.next { login.login(code) }.id
}
