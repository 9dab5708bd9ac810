/*
 * Events of one banner request as the app hears them, each tagged with the serving source's
 * SdkInfo and the app's requestCode. getActivity gives the activity the banner lives in.
 */
package com.vallaria.ad.main;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;

/**
 * What the app hears of a banner request.
 */
public interface IAdBannerListener {
    void startRequestAd(int requestCode, SdkInfo sdkInfo, int times);

    void adSuccess(SdkInfo sdkInfo, int requestCode);

    void adShow(SdkInfo sdkInfo, int requestCode);

    void adClick(SdkInfo sdkInfo, int requestCode);

    void adDismissed(SdkInfo sdkInfo, int requestCode);

    void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message);

    void adFail(SdkInfo sdkInfo, int requestCode, String message);

    Activity getActivity();
}
