package com.peltenia.video.compress

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.peltenia.video.app.YoYoApplication
import com.peltenia.video.app.util.UserSession
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.config.ChannelHelper
import com.peltenia.video.data.model.bean.AdConfigBean
import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.viewmodel.request.AdReportViewModel
import com.vallaria.ad.bean.SdkInfo
import com.vallaria.ad.confusion.AdFactory
import com.vallaria.ad.gromore.GroMoreFactory
import com.vallaria.ad.main.IAdLoadCallback
import com.vallaria.ad.main.YoYoAd
import com.vallaria.ad.main.YoYoAdManager
import com.vallaria.ad.mbridge.MbAdFactory
import com.vallaria.ad.sigmob.SigmobFactory
import com.vallaria.ad.toutiao.TouTiaoFactory
import com.vallaria.ad.utils.ActivityManager

/**
 * The app's ads: loads the ad of a place through the ad layer and keeps it until it is shown,
 * shows it and tells the caller what became of it, and reports shown and closed ads to the server.
 */
object AdManager {

    /** What became of a shown ad; isReward tells whether its reward was earned. */
    interface AdListener {
        fun onAdShow()

        fun onAdShowFailed(errMsg: String?)

        fun onAdClose(ecpmBean: EcpmBean, isReward: Boolean)

        fun onAdClick()

        fun onAdRewardVerify(ecpmBean: EcpmBean)
    }

    interface AdLoadListener {
        fun onAdSuccess()

        fun onAdFailed(msg: String?)
    }

    private const val TAG = "AdManager"
    private const val TYPE_EXPRESS = 2
    private const val TYPE_INTERSTITIAL = 5
    private const val TYPE_REWARD = 6

    /** Loaded ads not shown yet, by ad position. */
    private val ads = HashMap<Int, YoYoAd>()

    /** The listeners of the loads under way, by ad position: a load asked meanwhile waits for that one. */
    private val loading = HashMap<Int, MutableList<AdLoadListener?>>()
    private var requestCode = 0
    private val reportViewModel by lazy { AdReportViewModel() }

    /** The ads find the activity in front from now on. */
    fun initialize(activity: Activity) {
        ActivityManager.getInstance().register(activity.application)
    }

    fun isAdReady(adId: Int): Boolean = ads[adId]?.isValid == true

    /** The kept ad of the position, which is no longer kept; null when none is kept (another show took it). */
    fun removeAd(adId: Int): YoYoAd? = ads.remove(adId)

    /** Loads the ad of the place and keeps it; width is a template ad's width in pixels. */
    fun loadAd(context: Context?, config: AdConfigBean, listener: AdLoadListener?, width: Int = ScreenUtils.getScreenWidth()) {
        loading[config.adId]?.let { it.add(listener); return }
        val waiting = mutableListOf(listener).also { loading[config.adId] = it }
        val host = context ?: ActivityManager.getInstance().currentActivity ?: YoYoApplication.getInstance()
        val factory = YoYoAdManager.getAdFactory(host)
        factory.setUserId(UserSession.getUid())
        val callback = object : IAdLoadCallback {
            override fun adSuccess(sdkInfo: SdkInfo?, requestCode: Int, list: List<YoYoAd>) {
                ads[config.adId] = list.first()
                loading.remove(config.adId)
                waiting.forEach { it?.onAdSuccess() }
            }

            override fun adFail(sdkInfo: SdkInfo?, requestCode: Int, message: String?) {
                LogUtils.i(TAG, "place ${config.adPlace} failed: $message")
                loading.remove(config.adId)
                waiting.forEach { it?.onAdFailed(message) }
            }
        }
        AdConfigManager.getInstance().recordRequest(config)
        when (config.adType) {
            TYPE_REWARD -> factory.getRewardVideo(config.adId, ++requestCode, callback)
            TYPE_INTERSTITIAL -> factory.getInteraction(config.adId, ++requestCode, callback)
            TYPE_EXPRESS -> factory.getExpressAd(config.adId, ++requestCode, width, callback)
            else -> callback.adFail(null, 0, "ads of type ${config.adType} are not loaded here")
        }
    }

    /** Shows the ad of the place in the config. */
    fun show(activity: Activity?, adPlace: Int, listener: AdListener) {
        val config = AdConfigManager.getInstance().getAdConfig(adPlace)
        if (config == null) {
            listener.onAdShowFailed("no ad at place $adPlace")
            return
        }
        showAd(activity, config, listener)
    }

    /**
     * Shows the kept ad of the place, or loads one first. Without a listener it only readies the
     * place's ad, which the show with a listener that follows presents.
     */
    fun showAd(activity: Activity?, config: AdConfigBean, listener: AdListener?) {
        if (listener == null) {
            if (!isAdReady(config.adId)) loadAd(activity, config, null)
            return
        }
        val host = activity ?: ActivityManager.getInstance().currentActivity
        if (host == null) {
            listener?.onAdShowFailed("no activity to show in")
            return
        }
        val kept = ads.remove(config.adId)
        if (kept != null && kept.isValid) {
            present(host, config, kept, listener)
            return
        }
        loadAd(host, config, object : AdLoadListener {
            override fun onAdSuccess() {
                removeAd(config.adId)?.let { present(host, config, it, listener) }
                    ?: listener.onAdShowFailed("the ad of place ${config.adPlace} was taken by another show")
            }

            override fun onAdFailed(msg: String?) {
                listener?.onAdShowFailed(msg)
            }
        })
    }

    private fun present(activity: Activity, config: AdConfigBean, ad: YoYoAd, listener: AdListener?) {
        var rewarded = false
        ad.addCallback(object : YoYoAd.Callback {
            override fun adShow(sdkInfo: SdkInfo?, adPlaceType: Int, sdkPlaceId: Long) {
                AdConfigManager.getInstance().recordShow(config)
                reportAd(createAdWrap(sdkInfo, config), 1)
                listener?.onAdShow()
            }

            override fun onAdClick(sdkInfo: SdkInfo?, adPlaceType: Int, sdkPlaceId: Long, view: android.view.View?) {
                listener?.onAdClick()
            }

            override fun onRewardVerify(sdkInfo: SdkInfo?, adPlaceType: Int, sdkPlaceId: Long) {
                rewarded = true
                listener?.onAdRewardVerify(ecpmOf(ad, config))
            }

            override fun adDismissed(sdkInfo: SdkInfo?, adPlaceType: Int, sdkPlaceId: Long) {
                reportAd(createAdWrap(sdkInfo, config), 2)
                listener?.onAdClose(ecpmOf(ad, config), rewarded)
            }

            override fun adFail(sdkInfo: SdkInfo?, adPlaceType: Int, sdkPlaceId: Long, message: String?) {
                listener?.onAdShowFailed(message)
            }
        })
        if (!ad.show(activity)) listener?.onAdShowFailed("this ad does not show itself")
    }

    private fun ecpmOf(ad: YoYoAd, config: AdConfigBean) = EcpmBean(
        config.adType, config.adPlace, config.adId, ad.adPlaceId.orEmpty(), ad.source, 0, ad.ecpm ?: "0", 1,
        ChannelHelper.getChannel(), ad.requestId.toString()
    )

    /** What the server is told of a shown or closed ad, whether AdManager or a screen (the splash) showed it. */
    fun createAdWrap(sdkInfo: SdkInfo?, config: AdConfigBean): AdReportBean {
        val shownAt = sdkInfo?.showStartTime ?: 0L
        return AdReportBean(
            config.adType, config.adPlace, config.adId, sdkInfo?.adPlaceId.orEmpty(), sourceId(sdkInfo?.source), 0, "0", 1,
            ChannelHelper.getChannel(), "", sdkInfo?.clickTimes ?: 0, if (shownAt > 0) System.currentTimeMillis() - shownAt else 0
        )
    }

    /** Reports the ad as shown (type 1) or closed (2); the punishments in the answer are kept. */
    fun reportAd(wrap: AdReportBean, type: Int) {
        val listener = object : AdReportViewModel.AdReportListener {
            override fun onSuccess(bean: AdReportResponse?) {
                AntiFraudManager.getInstance().handleRiskPunishRecord(bean?.riskPunishRecord, true)
            }

            override fun onFailure(message: String?) {
                LogUtils.i(TAG, "ad report failed: $message")
            }
        }
        if (type == 1) reportViewModel.adShowReport(wrap, listener) else reportViewModel.adCloseReport(wrap, listener)
    }

    /** The number of the ad source that the SDK name stands for; 0 for none. */
    fun sourceId(source: String?) = when (source) {
        GroMoreFactory.SOURCE_GROMORE -> AdFactory.SOURCE_GROMORE
        SigmobFactory.SOURCE_SIGMOB -> AdFactory.SOURCE_SIGMOB
        TouTiaoFactory.SOURCE_TOUTIAO -> AdFactory.SOURCE_TOUTIAO
        MbAdFactory.SOURCE_MBRIDGE -> AdFactory.SOURCE_MBRIDGE
        else -> 0
    }
}
