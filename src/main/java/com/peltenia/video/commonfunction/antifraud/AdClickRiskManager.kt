package com.peltenia.video.commonfunction.antifraud

import com.blankj.utilcode.util.LogUtils
import com.peltenia.video.commonfunction.antifraud.bean.RiskAdClickConfigBean
import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.compress.AdConfigManager
import com.peltenia.video.compress.AdManager
import com.peltenia.video.viewmodel.request.RequestConfigViewModel
import com.vallaria.ad.bean.SdkInfo

/**
 * The ad-click risk rules of the server's risk config. Each shown ad is remembered with its kind
 * (1 splash) and platform; when, among the last ads of a rule's kinds and platforms (the rule's
 * range), as many were clicked more than once as the rule allows, the rule's strategy is reported
 * to the server, which punishes the account for the rule's minutes. A rule acts once per such
 * spell.
 */
class AdClickRiskManager private constructor() {

    private class ShownAd(val type: Int, val platform: Int) {
        var clicks = 0
    }

    private val shown = ArrayDeque<ShownAd>()
    private var config: RiskConfigBean? = null
    private var loading = false
    private val configViewModel by lazy { RequestConfigViewModel() }

    /** Until when (ms) each rule has acted, by rule id. */
    private val actedUntil = HashMap<Int, Long>()

    fun onAdShow(type: Int, sdkInfo: SdkInfo?) {
        loadConfig()
        shown.addLast(ShownAd(type, AdManager.sourceId(sdkInfo?.source)))
        while (shown.size > MAX_REMEMBERED) shown.removeFirst()
    }

    /** A click on the ad of the kind shown last. */
    fun onAdClick(type: Int, sdkInfo: SdkInfo?) {
        shown.lastOrNull { it.type == type }?.let { it.clicks++ }
    }

    /** The ad is over, with all its clicks: the rules are judged. */
    fun onAdDismiss(type: Int, sdkInfo: SdkInfo?) {
        val riskConfig = config ?: return
        val platform = AdManager.sourceId(sdkInfo?.source)
        for (rule in riskConfig.riskAdClickConfig.orEmpty()) {
            if (rule.singleRepeatedClickAdType?.contains(type) != true) continue
            if (rule.singleRepeatedAdPlatform?.contains(platform) != true) continue
            if (breaks(rule)) act(riskConfig, rule)
        }
    }

    private fun breaks(rule: RiskAdClickConfigBean): Boolean {
        val inRange = shown.filter {
            rule.singleRepeatedClickAdType.contains(it.type) && rule.singleRepeatedAdPlatform.contains(it.platform)
        }.takeLast(rule.singleRepeatedJudgeAdNumRange)
        return rule.singleRepeatedNum > 0 && inRange.count { it.clicks > 1 } >= rule.singleRepeatedNum
    }

    private fun act(riskConfig: RiskConfigBean, rule: RiskAdClickConfigBean) {
        val now = AdConfigManager.getCurrentTimeMillis()
        if ((actedUntil[rule.id] ?: 0L) > now) return
        actedUntil[rule.id] = now + rule.singleRepeatedExecutionTime * 60_000L
        LogUtils.i(TAG, "ad click rule ${rule.id} broken: strategy ${rule.singleRepeatedExecutionStrategy}")
        configViewModel.reportRisk(rule.singleRepeatedExecutionStrategy, rule.singleRepeatedExecutionTime, riskConfig.id, rule.id)
    }

    private fun loadConfig() {
        if (config != null || loading) return
        loading = true
        configViewModel.getRiskConfig(object : RequestConfigViewModel.IRiskConfigListener {
            override fun onRiskConfigSuccess(config: RiskConfigBean?) {
                this@AdClickRiskManager.config = config
                loading = false
            }

            override fun onRiskConfigFailed(message: String?) {
                loading = false
            }
        })
    }

    companion object {
        private const val TAG = "AdClickRiskManager"
        private const val MAX_REMEMBERED = 50
        private val instance = AdClickRiskManager()

        @JvmStatic
        fun getInstance(): AdClickRiskManager = instance
    }
}
