/*
 * Its events carry only the requestCode, with no request id; a loaded interstitial arrives through
 * adReady as a YoYoAd for the app to show later.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

/**
 * What a source tells of one interstitial request.
 */
public interface IAdInteractionListener_ {
    void adReady(SdkInfo sdkInfo, int requestCode, YoYoAd ad);

    void adShow(SdkInfo sdkInfo, int requestCode);

    void adClick(SdkInfo sdkInfo, int requestCode);

    void adDismissed(SdkInfo sdkInfo, int requestCode);

    void adFail(SdkInfo sdkInfo, int requestCode, String message);
}
