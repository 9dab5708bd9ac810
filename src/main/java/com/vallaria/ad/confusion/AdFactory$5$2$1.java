package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.yoyoplat.util.LogUtil;

/**
 * Banner listener for the second source. There is no further source to try, so a failure here ends
 * the request.
 */
class AdFactory$5$2$1 implements IAdBannerListener_ {
	final AdFactory$5$2 outer;
	
	AdFactory$5$2$1(AdFactory$5$2 outer) {
		this.outer = outer;
	}
	
	@Override
	public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.outer.adFactory.TAG, "getBanner adClick requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.adClick();
			sdkInfo.setNoticeType(outer.outer.noticeType);
			sdkInfo.setDialogAction(outer.outer.dialogAction);
		}
		if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adClick(sdkInfo, requestCode);
	}
	
	@Override
	public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message) {
		outer.outer.adFactory.mAdBannerListener.adDislikeSelected(sdkInfo, requestCode, message);
	}
	
	@Override
	public void adDismissed(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.outer.adFactory.TAG, "getBanner adDismissed requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.outer.noticeType);
			sdkInfo.setDialogAction(outer.outer.dialogAction);
		}
		if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adDismissed(sdkInfo, requestCode);
	}
	
	@Override
	public void adFail(SdkInfo sdkInfo, int requestCode, long adResultId, String message) {
		LogUtil.d(outer.outer.adFactory.TAG, "getBanner adFail requestCode = " + requestCode + ", err = " + message);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.outer.noticeType);
			sdkInfo.setDialogAction(outer.outer.dialogAction);
		}
		// Failures are reported only while adResultId is still in mRespHashMap. After
		// removeCallback has run for it, a late failure is dropped.
		if (outer.outer.adFactory.mRespHashMap.containsKey(adResultId)) {
			// Messages accumulate per requestCode, one per line. An error from the first source
			// stays in the text after this one is added.
			outer.outer.adFactory.errors.append(requestCode, StringUtil.notNull(outer.outer.adFactory.errors.get(requestCode)) + "\n" + message);
			if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adFail(sdkInfo, requestCode, message);
			outer.outer.adFactory.removeCallback(adResultId);
		}
	}
	
	@Override
	public void adShow(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.outer.adFactory.TAG, "getBanner adShow requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.outer.noticeType);
			sdkInfo.setDialogAction(outer.outer.dialogAction);
		}
		if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adShow(sdkInfo, requestCode);
	}
	
	@Override
	public void adSuccess(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.outer.adFactory.TAG, "getBanner adSuccess requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.outer.noticeType);
			sdkInfo.setDialogAction(outer.outer.dialogAction);
		}
		if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
		// Success also ends the request. The app listener is told before the callback entry is
		// removed.
		outer.outer.adFactory.removeCallback(adResultId);
	}
	
	@Override
	public Activity getActivity() {
		return outer.outer.adFactory.mAdBannerListener.getActivity();
	}
}
