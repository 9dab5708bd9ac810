/*
 * The source-side twin of IAdBannerListener. Most events add an adResultId that tells one banner
 * result from another; adDislikeSelected carries none, so it cannot be tied to one result.
 */
package com.vallaria.ad.main;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;

/**
 * What a source tells of one banner request (adResultId).
 */
public interface IAdBannerListener_ {
    void adSuccess(SdkInfo sdkInfo, int requestCode, long adResultId);

    void adShow(SdkInfo sdkInfo, int requestCode, long adResultId);

    void adClick(SdkInfo sdkInfo, int requestCode, long adResultId);

    void adDismissed(SdkInfo sdkInfo, int requestCode, long adResultId);

    void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message);

    void adFail(SdkInfo sdkInfo, int requestCode, long adResultId, String message);

    Activity getActivity();
}
