package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

/**
 * What happens to a splash ad request. adReadyShow answers whether a loaded splash is shown at once.
 */
public interface IAdSplashListener {
    void startRequestAd(int requestCode, SdkInfo sdkInfo, int times);

    void adReady(int requestCode, SdkInfo sdkInfo);

    boolean adReadyShow(int requestCode, SdkInfo sdkInfo);

    void adShow(int requestCode, SdkInfo sdkInfo);

    void adClick(int requestCode, SdkInfo sdkInfo);

    void adTick(int requestCode, SdkInfo sdkInfo, View view, long tickTime);

    void adDismissed(int requestCode, boolean isInit, SdkInfo sdkInfo);

    void adFail(int requestCode, SdkInfo sdkInfo, String message);
}
