/*
 * Receives the result of the ad config request that SplashActivity.initAds starts, and only writes
 * a log line for success or for failure.
 */
package com.peltenia.video.ui.activity

import com.blankj.utilcode.util.LogUtils
import com.vallaria.ad.contract.AdContract

internal class AdConfigCallback : AdContract.View {
    override fun onAdSuccess() {
        LogUtils.i("YoYoAdManager", " yoyo onAdSuccess==广告配置请求成功")
    }

    override fun onAdFail(err: String) {
        LogUtils.i("YoYoAdManager", "  yoyo onAdFail==广告配置请求失败")
    }
}
