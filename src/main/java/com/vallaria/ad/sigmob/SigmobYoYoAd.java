/*
 * Holds whichever of three Sigmob objects the caller sets, and that choice decides its kind. An
 * interstitial or reward video goes out through show with the app's activity. Native ad data gives
 * title and description and binds click views.
 */
package com.vallaria.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.vallaria.ad.main.BaseYoYoAd;

import java.util.Arrays;

/**
 * A Sigmob ad: an interstitial or reward video that shows itself, or a self-rendered native ad.
 */
public class SigmobYoYoAd extends BaseYoYoAd {
    private WindInterstitialAd windInterstitialAd;
    private WindRewardVideoAd windRewardVideoAd;
    private WindNativeAdData nativeAdData;
    private NativeADEventListener nativeEventListener;

    public SigmobYoYoAd(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void setWindInterstitialAd(WindInterstitialAd ad) {
        windInterstitialAd = ad;
    }

    public void setWindRewardedVideoAd(WindRewardVideoAd ad) {
        windRewardVideoAd = ad;
    }

    public void setNativeADData(WindNativeAdData data, NativeADEventListener listener) {
        nativeAdData = data;
        // Kept with the data because it is used only when views are bound in onAdClicked; it may
        // be null.
        nativeEventListener = listener;
    }

    @Override
    public String getTitle() {
        return nativeAdData != null ? nativeAdData.getTitle() : null;
    }

    @Override
    public String getDescription() {
        return nativeAdData != null ? nativeAdData.getDesc() : null;
    }

    @Override
    public void onAdClicked(ViewGroup group, View... clickViews) {
        if (nativeAdData != null && group != null) {
            // Binds the group with the click views as a list, which is empty when none are given.
            // Nothing is bound without native data or a group.
            nativeAdData.bindViewForInteraction(group, Arrays.asList(clickViews), nativeEventListener);
        }
    }

    @Override
    public boolean show(Activity activity) {
        // The stamp comes before the checks, so it happens even when false is returned.
        stampShow();
        // The reward video is tried first when both are set.
        if (windRewardVideoAd != null) {
            windRewardVideoAd.show(activity);
            return true;
        }
        if (windInterstitialAd != null) {
            windInterstitialAd.show(activity);
            return true;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // Any one of the three makes the ad valid.
        return windInterstitialAd != null || windRewardVideoAd != null || nativeAdData != null;
    }

    @Override
    public int getSource() {
        return 2;
    }

    @Override
    public String getSourceName() {
        return SigmobFactory.SOURCE_SIGMOB;
    }

    @Override
    public String getSdkVersion() {
        return WindAds.getVersion();
    }
}
