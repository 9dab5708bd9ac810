// Stand-in for the video cache proxy that the app keeps as YoYoApplication.proxy: no served package
// caches video on this host, so it hands each URL on unchanged and the player streams it directly.
package com.danikula.videocache

import android.content.Context

class HttpProxyCacheServer(context: Context) {

    /** The URL the player should open for this video. */
    fun getProxyUrl(url: String?): String? = url

    /** Would fetch the first percent of a video ahead of time; without a cache there is nothing to fetch. */
    fun preload(url: String?, percent: Int) {}
}
