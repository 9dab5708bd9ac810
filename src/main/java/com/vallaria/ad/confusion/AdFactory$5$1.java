package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;

/**
 * Listener of the banner that EmptyAdFactory serves when the position has no source: it passes
 * the outcome on to the app, and the request ends with it.
 */
class AdFactory$5$1 implements IAdBannerListener_ {
    final AdFactory$5 outer;

    AdFactory$5$1(AdFactory$5 outer) {
        this.outer = outer;
    }

    private SdkInfo stamped(SdkInfo sdkInfo) {
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.noticeType);
            sdkInfo.setDialogAction(outer.dialogAction);
        }
        return sdkInfo;
    }

    @Override
    public void adSuccess(SdkInfo sdkInfo, int requestCode, long adResultId) {
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adSuccess(stamped(sdkInfo), requestCode);
        outer.adFactory.removeCallback(adResultId);
    }

    @Override
    public void adShow(SdkInfo sdkInfo, int requestCode, long adResultId) {
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adShow(stamped(sdkInfo), requestCode);
    }

    @Override
    public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
        if (sdkInfo != null) sdkInfo.adClick();
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adClick(stamped(sdkInfo), requestCode);
    }

    @Override
    public void adDismissed(SdkInfo sdkInfo, int requestCode, long adResultId) {
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adDismissed(stamped(sdkInfo), requestCode);
    }

    @Override
    public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message) {
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adDislikeSelected(stamped(sdkInfo), requestCode, message);
    }

    @Override
    public void adFail(SdkInfo sdkInfo, int requestCode, long adResultId, String message) {
        if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adFail(stamped(sdkInfo), requestCode, message);
        outer.adFactory.removeCallback(adResultId);
    }

    @Override
    public Activity getActivity() {
        return outer.adFactory.mAdBannerListener != null ? outer.adFactory.mAdBannerListener.getActivity() : null;
    }
}
