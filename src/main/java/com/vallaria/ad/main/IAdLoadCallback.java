package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * The outcome of loading an ad of a position: the loaded ads, or why none came.
 */
public interface IAdLoadCallback {
    void adSuccess(SdkInfo sdkInfo, int requestCode, List<YoYoAd> ads);

    void adFail(SdkInfo sdkInfo, int requestCode, String message);
}
