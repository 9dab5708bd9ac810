/*
 * Adds token, device and isLogin headers to every request before passing it on down the chain.
 */
package com.peltenia.video.app.network

import com.peltenia.video.app.util.UserSession
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder=chain.request().newBuilder()
        builder.addHeader("token","token123456")
            .build()
        builder.addHeader("device","Android")
            .build()
        // UserSession.isLogin() is read on each request, so the header reflects the session state
        // at send time.
        builder.addHeader("isLogin", UserSession.isLogin().toString())
            .build()
        return chain.proceed(builder.build())
    }
}
