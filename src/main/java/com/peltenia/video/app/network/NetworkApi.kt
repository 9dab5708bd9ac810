/*
 * Sets up the shared OkHttp client and Retrofit builder for API calls. The client gets a 10 MB
 * disk cache, a cookie jar that persists to disk, a fixed chain of interceptors, timeouts and Gson
 * conversion. The base class receives both builders through the two overrides, and the companion
 * object holds the one instance.
 */
package com.peltenia.video.app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.google.gson.Gson
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import me.hgj.jetpackmvvm.base.appContext
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.interceptor.CacheInterceptor
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class NetworkApi : BaseNetworkApi() {

    /**
     * Cookies live in an in-memory cache backed by SharedPreferences, so they survive app
     * restarts; the jar is only built when the client builder first reads it.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }


    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.apply {
            //设置请求的缓存的大小跟位置
            val cacheFile = File(appContext.cacheDir, "jqzz_cache")
            // The size is in bytes: 1024 * 1024 * 10 = 10,485,760, stored in "jqzz_cache" under
            // the app's cache directory.
            val cache = Cache(cacheFile, 1024 * 1024 * 10)
            this.cache(cache) //设置缓存 10M
            this.cookieJar(cookieJar) //设置持久化cookie
            // A request passes through these interceptors in the order added, and its response
            // returns in reverse order, so TokenOutInterceptor sees a response after the three
            // interceptors added after it have handled it.
            addInterceptor(HeaderInterceptor()) //设置一些公共头
            addInterceptor(CacheInterceptor())//缓存拦截器
            addInterceptor(TokenOutInterceptor()) //token过期
            addInterceptor(CommonParameterInterceptor()) //公共参数
            addInterceptor(EncryptInterceptor())//请求参数加密处理
            addInterceptor(LogInterceptor()) //日志拦截器
            //设置超时时间
            connectTimeout(10, TimeUnit.SECONDS)
            // Connecting may take up to 10 seconds, while each read or write may wait at most 5
            // seconds.
            readTimeout(5, TimeUnit.SECONDS)
            writeTimeout(5, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // Response bodies are turned into ApiService return types by a default Gson.
        builder.addConverterFactory(GsonConverterFactory.create(Gson()))
        return builder
    }


    companion object {
        /**
         * The single client is created on first access, under a lock.
         */
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }
}

/** The app's API service; every call shares it. */
fun getApiService(): ApiService = apiService
