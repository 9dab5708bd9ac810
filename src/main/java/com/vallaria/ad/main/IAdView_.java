package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * What a source tells of one native or express ad request.
 */
public interface IAdView_ {
    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, List<YoYoAd> list);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestId);

    void onAdClick(SdkInfo sdkInfo, int requestCode, long requestId, View view);

    void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String message);
}
