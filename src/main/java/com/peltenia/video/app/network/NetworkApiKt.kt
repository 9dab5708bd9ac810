package com.peltenia.video.app.network

/**
 * Created once on first use; every call shares this base URL.
 */
val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, "https://api.videoapp.example")
}
