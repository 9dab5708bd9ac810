package com.peltenia.video.compress

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.vallaria.ad.main.YoYoAdManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The ad settings, the user's attribution source and the server's clock. The ad config is kept
 * from one start to the next, and each place's requests and shows are counted per day against its
 * limits.
 */
class AdConfigManager private constructor() {

    /** Where the user came from, as attribution tells: 1 an ad, 2 natural; 0 until it has told. */
    @Volatile
    private var attributeSource = 0

    private var config: ConfigBean? = null

    fun getAttributeSource(): Int = attributeSource

    fun setAttributeSource(source: Int) {
        attributeSource = source
    }

    /**
     * Loads the ad config: the kept one at once, the server's (with the ad layer's) when refresh is
     * asked or none is kept.
     */
    fun init(context: Context, refresh: Boolean) {
        if (current() != null && !refresh) return
        RequestConfigViewModel().getCommonAdConfig(object : RequestConfigViewModel.ICommonConfigListener {
            override fun onCommonConfigSuccess(config: ConfigBean?) {
                if (config == null) return
                this@AdConfigManager.config = config
                SpHelper.putObject(KEY_CONFIG, config)
            }

            override fun onCommonConfigFailed(message: String?) {
                LogUtils.i(TAG, "common ad config failed: $message")
            }
        })
        YoYoAdManager.getConfig(context, null)
    }

    private fun current(): ConfigBean? {
        if (config == null) config = SpHelper.getObject(KEY_CONFIG, ConfigBean::class.java)
        return config
    }

    /** The ad of the place; none when the place has no ad or has reached a daily limit. */
    fun getAdConfig(place: Int): AdConfigBean? {
        val bean = current()?.adConfig?.firstOrNull { it.adPlace == place } ?: return null
        if (bean.dayRequestLimit > 0 && count(REQUEST, place) >= bean.dayRequestLimit) return null
        if (bean.dayShowLimit > 0 && count(SHOW, place) >= bean.dayShowLimit) return null
        return bean
    }

    /** Every how many right answers an answer ad comes; 0 for none. */
    fun getAnswerInterval(): Int = current()?.answerInterval ?: 0

    fun recordRequest(bean: AdConfigBean) = record(REQUEST, bean.adPlace)

    fun recordShow(bean: AdConfigBean) = record(SHOW, bean.adPlace)

    private fun key(what: String, place: Int): String {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(getCurrentTimeMillis()))
        return "ad_${what}_${place}_$day"
    }

    private fun count(what: String, place: Int) = SpHelper.getInt(key(what, place))

    private fun record(what: String, place: Int) = SpHelper.putInt(key(what, place), count(what, place) + 1)

    companion object {

        private const val TAG = "AdConfigManager"
        private const val KEY_CONFIG = "common_ad_config"
        private const val REQUEST = "request"
        private const val SHOW = "show"

        private val instance = AdConfigManager()

        /** The server's clock less this device's (ms), from the last answer that carried it. */
        @Volatile
        private var serverOffset = 0L

        @JvmStatic
        fun getInstance(): AdConfigManager = instance

        @JvmStatic
        fun saveServerTime(serverTime: Long) {
            serverOffset = serverTime - System.currentTimeMillis()
        }

        /** Now by the server's clock (ms). */
        @JvmStatic
        fun getCurrentTimeMillis(): Long = System.currentTimeMillis() + serverOffset
    }
}
