/*
 * Wraps whichever GroMore object GroMoreFactory loaded for one request: a reward ad or an
 * interstitial that show() displays, or a native ad whose express view getView returns for the app
 * to place. The package-private setters are called from GroMoreFactory's load callbacks, so
 * isValid turns true only once a load has succeeded. Callbacks added to the ad hear its show,
 * click, close and reward through the base class dispatchers.
 */
package com.vallaria.ad.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.vallaria.ad.main.BaseYoYoAd;

/**
 * A GroMore ad, served by one of the unit's adapters: a reward video or interstitial that shows
 * itself, or a template view.
 */
public class GroMoreYoYoAd extends BaseYoYoAd {
    private GMRewardAd rewardAd;
    private GMInterstitialAd interstitialAd;
    private GMNativeAd nativeAd;

    public GroMoreYoYoAd(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    void setRewardAd(GMRewardAd ad) {
        rewardAd = ad;
    }

    void setInterstitialAd(GMInterstitialAd ad) {
        interstitialAd = ad;
    }

    void setNativeAd(GMNativeAd ad) {
        nativeAd = ad;
    }

    @Override
    public boolean isNativeExpress() {
        // True only for the native path; reward and interstitial ads leave nativeAd null.
        return nativeAd != null;
    }

    @Override
    public View getView() {
        return nativeAd != null ? nativeAd.getExpressView() : null;
    }

    @Override
    public boolean show(Activity activity) {
        // The show time is stamped before the type checks, so it is set even when show returns
        // false for a native ad, which is displayed through getView instead. A reward ad is tried
        // before an interstitial.
        stampShow();
        if (rewardAd != null) {
            rewardAd.showRewardAd(activity);
            return true;
        }
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        return rewardAd != null || interstitialAd != null || nativeAd != null;
    }

    @Override
    public int getSource() {
        return 1;
    }

    @Override
    public String getSourceName() {
        return GroMoreFactory.SOURCE_GROMORE;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }
}
