package com.vallaria.ad.confusion;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.vallaria.yoyoplat.util.LogUtil;

/**
 * Logs the clicks on, and the show of, a self-rendered Pangle ad; subclasses pass them on.
 */
public class CommonTTADClickListener implements TTNativeAd.AdInteractionListener {

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogUtil.d("CommonTTADClick", "onAdClicked");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogUtil.d("CommonTTADClick", "onAdCreativeClick");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogUtil.d("CommonTTADClick", "onAdShow");
    }
}
