/*
 * Robolectric tests of the app's OkHttp interceptors. Each runs in front of a final interceptor
 * that records the outgoing request and answers it itself, so no socket is opened.
 * CommonParameterInterceptor must send any URL to the test API server's base, with sorted shared
 * parameters placed before the call's own. EncryptInterceptor must hide the query inside sign and
 * decode sealed answers, and TokenOutInterceptor must act on the answer's respStatus and
 * timeStamp. A failure must surface as an IOException after one attempt; the last test signs in
 * against the test server's backend.
 */
package com.peltenia.video.app.network

import android.content.Intent
import apiserver.ApiServer
import com.android.nativelib.NativeLib
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.testing.TestApi
import com.peltenia.video.testing.awaitUntil
import com.peltenia.video.testing.signIn
import com.peltenia.video.ui.activity.AccountExceptionActivity
import com.peltenia.video.ui.activity.TipExitAppActivity
import com.peltenia.video.viewmodel.request.RequestUserInfoModel
import com.vallaria.ad.utils.TimeUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class NetworkProtocolTest {

    /**
     * Scheme, host and port of the test API server, which the common-parameter interceptor must
     * put on every request.
     */
    private val base = TestApi.server.baseUrl
    /**
     * Requests that reached the final interceptor; a size of 1 after a failure shows the call was
     * not sent again.
     */
    private val sent = mutableListOf<Request>()

    /** Calls url through the interceptors; the network answers code with body, or fails when down. */
    private fun call(url: String, interceptor: Interceptor, code: Int = 200, body: String = "{}", down: Boolean = false): Response =
        OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor { chain ->
            sent += chain.request()
            // Throwing here fails the call like a dropped connection would, after the request has
            // already been counted in sent.
            if (down) throw IOException("down")
            // The answer is built as text/plain, so any JSON content type seen later can only come
            // from the interceptor under test.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("text/plain".toMediaType())).build()
        }.build().newCall(Request.Builder().url(url).build()).execute()

    /**
     * Robolectric hands back and removes the next intent passed to startActivity, or null when
     * none is left.
     */
    private fun startedActivity(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun aGetCarriesTheSortedCommonParametersBeforeItsOwnToTheApiBase() {
        // The stored token, uuid and agreement feed the common parameters, and uuid comes back
        // under the name uid.
        SpHelper.putString("token", "tk1")
        SpHelper.putString("uuid", "42")
        SpHelper.putBoolean("is_user_agree", true)
        // The host elsewhere.example must be replaced by the API base, while the path and the
        // query are kept.
        call("https://elsewhere.example/yoyo-earn/task/report?taskId=3&cashReward=0.3", CommonParameterInterceptor())
        val url = sent.single().url
        assertEquals(base, "${url.scheme}://${url.host}:${url.port}")
        assertEquals("/yoyo-earn/task/report", url.encodedPath)
        val names = url.queryParameterNames.toList()
        assertEquals(listOf("taskId", "cashReward"), names.takeLast(2))
        // Every parameter before the call's own two must be in alphabetical order.
        assertEquals(names.dropLast(2).sorted(), names.dropLast(2))
        assertEquals("tk1", url.queryParameter("token"))
        assertEquals("42", url.queryParameter("uid"))
        assertEquals("2", url.queryParameter("accessPermission"))
        // The timestamp is in seconds and must be within five of the device clock.
        assertTrue(abs(url.queryParameter("timestamp")!!.toLong() - System.currentTimeMillis() / 1000) < 5)
    }

    @Test
    fun aGetTravelsSignedAndAnAnswerIsDecodedButAFailedOneIsLeftAsItCame() {
        val json = """{"respStatus":"2000","respInfo":"","respData":{"a":"b"},"timeStamp":1}"""
        // The reply body is sealed by ApiServer.seal with version 1, so the interceptor has
        // something to decode.
        val answer = call("$base/yoyo-earn/answer/report?answerResults=1&note=two%20words", EncryptInterceptor(),
            body = ApiServer.seal(json, 1))
        val url = sent.single().url
        // Only sign and cryptVersion may remain; the plain query, including its percent-encoded
        // space, must travel inside sign alone.
        assertEquals(setOf("sign", "cryptVersion"), url.queryParameterNames)
        assertEquals("1", url.queryParameter("cryptVersion"))
        assertEquals("answerResults=1&note=two%20words", NativeLib.d(null, url.queryParameter("sign"), 1))
        // The decoded body is relabelled as UTF-8 JSON, replacing the text/plain it came with.
        assertEquals("application/json; charset=utf-8", answer.body!!.contentType().toString())
        assertEquals(json, answer.body!!.string())

        // A 500 answer is not decoded, so its plain body passes through unchanged.
        val failed = call("$base/yoyo-earn/answer/report", EncryptInterceptor(), code = 500, body = "oops")
        assertEquals("oops", failed.body!!.string())
    }

    @Test
    fun aCallThatFailsOrCannotBeDecodedFailsWithoutBeingSentAgain() {
        // Both interceptors must let a network failure surface as an IOException without resending
        // the request.
        for (interceptor in listOf(CommonParameterInterceptor(), EncryptInterceptor())) {
            sent.clear()
            assertThrows(IOException::class.java) { call("$base/yoyo-earn/answer/report?a=1", interceptor, down = true) }
            assertEquals(1, sent.size)
        }
        sent.clear()
        // A 200 answer that cannot be decoded must also fail, still after a single send.
        assertThrows(IOException::class.java) { call("$base/yoyo-earn/answer/report?a=1", EncryptInterceptor(), body = "not sealed") }
        assertEquals(1, sent.size)
    }

    @Test
    fun anAnswerCodeOpensTheAccountScreensAndSetsTheServerClock() {
        // A server time one minute ahead of the device shows that the clock is taken from
        // timeStamp, not from the device.
        val serverTime = System.currentTimeMillis() + 60_000
        call("$base/yoyo-earn/account/getUserInfo", TokenOutInterceptor(),
            body = """{"respStatus":"2002","respInfo":"","respData":null,"timeStamp":$serverTime}""")
        // respStatus 2002 opens the account exception screen.
        assertEquals(AccountExceptionActivity::class.java.name, startedActivity()!!.component!!.className)
        // AdConfigManager's clock must now follow the server's timeStamp to within a second.
        assertTrue(abs(AdConfigManager.getCurrentTimeMillis() - serverTime) < 1000)

        val cutOff = 1_900_000_000_000L
        // respStatus 2008 with a cutOffTime opens the exit tip, and tips holds that time formatted
        // in the device's time zone.
        call("$base/yoyo-earn/account/bindWx?code=c", TokenOutInterceptor(),
            body = """{"respStatus":"2008","respData":{"userInfoVo":{"nickName":"A B","createTime":"2026-12-16 10:00:00"},"cutOffTime":$cutOff},"timeStamp":0}""")
        val tip = startedActivity()!!
        assertEquals(TipExitAppActivity::class.java.name, tip.component!!.className)
        assertEquals("解封时间：" + TimeUtils.getDate(cutOff, "yyyy-MM-dd HH:mm:ss"), tip.getStringExtra("tips"))

        call("$base/yoyo-earn/account/getUserInfo", TokenOutInterceptor(), body = """{"respStatus":"2014","timeStamp":0}""")
        // respStatus 2014 also starts a screen, but one without tips.
        assertNull(startedActivity()!!.getStringExtra("tips"))
        call("$base/yoyo-earn/account/getUserInfo", TokenOutInterceptor(), body = """{"respStatus":"2000","timeStamp":0}""")
        // A normal 2000 answer starts no screen.
        assertNull(startedActivity())

        // A page that is no JSON, such as a proxy's error page, comes through as it came.
        val page = call("$base/yoyo-earn/account/getUserInfo", TokenOutInterceptor(), code = 502, body = "<html>Bad gateway</html>")
        assertEquals("<html>Bad gateway</html>", page.body!!.string())
    }

    @Test
    fun aDisabledAccountsNextCallOpensTheAccountExceptionScreen() {
        // signIn returns the account's id; disabling that account makes the next user-info request
        // come back with a status that opens the account exception screen.
        val id = signIn()
        TestApi.server.backend.disable(id)
        RequestUserInfoModel().requestUserAccountInfo()
        var started: Intent? = null
        // The request completes later, so the test polls until a started screen appears.
        awaitUntil { startedActivity()?.also { started = it } != null }
        assertEquals(AccountExceptionActivity::class.java.name, started!!.component!!.className)
    }
}
