package com.peltenia.video.commonfunction.attribution

import android.content.Context
import com.android.nativelib.NativeLib
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.DeviceUtil
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.config.ChannelHelper
import io.reactivex.schedulers.Schedulers

/**
 * Tells the attribution service what the user did, so it can credit the ad the user came from.
 * The parameters travel encrypted under scheme 3.
 */
object AttributionHelper {

    private const val TAG = "AttributionHelper"
    private const val CRYPT_VERSION = "3"

    private val api: AttributionApi by lazy { RetrofitClient.getRetrofit().create(AttributionApi::class.java) }

    /** Reports that the user reached a point of the app, such as the splash or the consent. */
    fun reportPoint(context: Context, point: Int) = reportEvent(context, point, false)

    /** Reports an event of this user; isKeyEvent marks a conversion. Failures are only logged. */
    fun reportEvent(context: Context, eventType: Int, isKeyEvent: Boolean) {
        val params = "eventType=$eventType&isKeyEvent=${if (isKeyEvent) 1 else 0}&${userParams(context)}"
        api.reportAttribution(NativeLib.e(context, params, 3), CRYPT_VERSION)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    LogUtils.i(TAG, "event $eventType matched: ${it.adAttributionResultBean?.matchReport}")
                    querySource(context)
                },
                { LogUtils.i(TAG, "event $eventType failed: ${it.message}") }
            )
    }

    private fun userParams(context: Context) = "uid=${UserSession.getUid()}&androidId=${DeviceUtil.getAndroidId(context)}" +
        "&channel=${ChannelHelper.getChannel()}&timestamp=${AdConfigManager.getCurrentTimeMillis()}"

    /** Asks, until it is known, where the user came from; the ad settings go by it. */
    private fun querySource(context: Context) {
        if (AdConfigManager.getInstance().getAttributeSource() > 0) return
        api.queryAttributionSource(NativeLib.e(context, userParams(context), 3), CRYPT_VERSION)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { resp -> resp.attributionSourceBean?.let { AdConfigManager.getInstance().setAttributeSource(it.source) } },
                { LogUtils.i(TAG, "source query failed: ${it.message}") }
            )
    }
}
