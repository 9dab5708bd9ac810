/*
 * Every event carries requestId, so a source's answers can be matched to one request.
 */
package com.vallaria.ad.main;

import com.vallaria.ad.bean.SdkInfo;

import java.util.List;

/**
 * What a source tells of one reward video request.
 */
public interface IAdRewardVideoListener_ {
    void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd ad);

    void adShow(SdkInfo sdkInfo, int requestCode, long requestId);

    void adClick(SdkInfo sdkInfo, int requestCode, long requestId);

    /**
     * TouTiaoFactory sends this only for a verified reward, right before adClose, with an empty
     * list.
     */
    void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List rewards);

    void adClose(SdkInfo sdkInfo, int requestCode, long requestId);

    void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String message);
}
