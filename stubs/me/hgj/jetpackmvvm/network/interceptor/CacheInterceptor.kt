// Stand-in for JetpackMvvm's CacheInterceptor (see base/Ktx.kt): without a network, answers from the
// HTTP cache, keeping entries for up to `day` days.
package me.hgj.jetpackmvvm.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import me.hgj.jetpackmvvm.base.appContext
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Offline, forces cache-only requests, then rewrites each response's Cache-Control to allow stale
 * cached copies for up to day days.
 */
class CacheInterceptor(var day: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val online = isOnline()
        if (!online) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        val response = chain.proceed(request)
        val cacheControl = if (online) "public, max-age=0" else "public, only-if-cached, max-stale=${day * 24 * 3600}"
        return response.newBuilder().removeHeader("Pragma").header("Cache-Control", cacheControl).build()
    }

    private fun isOnline(): Boolean {
        val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetwork != null
    }
}
