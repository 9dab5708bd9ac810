/*
 * Lazily builds the one shared ApiService from the singleton client and configured base URL.
 */
package com.peltenia.video.app.network

import com.peltenia.video.config.AppConfig

val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, AppConfig.apiBaseUrl)
}
