// Stand-in for JetpackMvvm's LogInterceptor (see base/Ktx.kt): logs each request and the answer's
// code, time and body, leaving the body readable for the caller.
package me.hgj.jetpackmvvm.network.interceptor.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class LogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(TAG, "--> ${request.method} ${request.url}")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms) ${response.peekBody(MAX_LOGGED).string()}")
        return response
    }

    private companion object {
        const val TAG = "LogInterceptor"
        const val MAX_LOGGED = 64L * 1024
    }
}
