package com.vallaria.ad.confusion;

import android.app.Activity;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.List;

/**
 * Listener for the first banner source picked by weight. On failure it retries once with
 * result.get(1), reusing the same adResultId. The mRespHashMap entry therefore stays, and the
 * nested listener still accepts the outcome.
 */
class AdFactory$5$2 implements IAdBannerListener_ {
	final AdFactory$5 outer;
	final List result;
	
	AdFactory$5$2(AdFactory$5 outer, List result) {
		this.outer = outer;
		this.result = result;
	}
	
	@Override
	public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.adFactory.TAG, "getBanner adClick requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.adClick();
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adClick(sdkInfo, requestCode);
	}
	
	@Override
	public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message) {
		outer.adFactory.mAdBannerListener.adDislikeSelected(sdkInfo, requestCode, message);
	}
	
	@Override
	public void adDismissed(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.adFactory.TAG, "getBanner adDismissed requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adDismissed(sdkInfo, requestCode);
	}
	
	@Override
	public void adFail(SdkInfo sdkInfo, int requestCode, long adResultId, String message) {
		LogUtil.d(outer.adFactory.TAG, "getBanner adFail requestCode = " + requestCode + ", err = " + message);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		if (outer.adFactory.mRespHashMap.containsKey(adResultId)) {
			// Each failure message is appended under requestCode, so the app can see every
			// source's error.
			outer.adFactory.errors.append(requestCode, StringUtil.notNull(outer.adFactory.errors.get(requestCode)) + "\n" + message);
			// With a single source, or a null second entry, the failure goes straight to the app
			// listener and the request ends.
			if (result.size() > 1) {
				AdConfigListBean adConfigListBean = (AdConfigListBean) result.get(1);
				if (adConfigListBean != null) {
					LogUtil.d(outer.adFactory.TAG, "getBanner 请求失败，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + outer.position);
					IAdFactory_ adFactory_ = outer.adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
					AdResult adResult = new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), outer.position, null);
					// The second source's result joins the same map the first source was given,
					// keyed by its sort value. That whole map is then passed to the new source.
					outer.adFactory.map.append(adConfigListBean.getSort(), adResult);
					adFactory_.setConfig(outer.adFactory.map, 0);
					adFactory_.setUserId(outer.adFactory.mUserId);
					if (outer.adFactory.mAdBannerListener != null)
						outer.adFactory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), outer.position,
								outer.noticeType, outer.dialogAction), 2);
					// The second source gets its own listener, so its failure is final and cannot
					// loop back into this retry.
					adFactory_.setAdBannerListener(new AdFactory$5$2$1(this));
					if (adFactory_ != null)
						adFactory_.getBanner(outer.position, requestCode, adResultId, adConfigListBean.getAdPlaceId(), outer.adsParent, outer.width, outer.height, 2, outer.requestPlace);
				} else if (outer.adFactory.mAdBannerListener != null) {
					outer.adFactory.mAdBannerListener.adFail(sdkInfo, requestCode, message);
					outer.adFactory.removeCallback(adResultId);
				}
			} else if (outer.adFactory.mAdBannerListener != null) {
				outer.adFactory.mAdBannerListener.adFail(sdkInfo, requestCode, message);
				outer.adFactory.removeCallback(adResultId);
			}
		}
	}
	
	@Override
	public void adShow(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.adFactory.TAG, "getBanner adShow requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adShow(sdkInfo, requestCode);
	}
	
	@Override
	public void adSuccess(SdkInfo sdkInfo, int requestCode, long adResultId) {
		LogUtil.d(outer.adFactory.TAG, "getBanner adSuccess requestCode = " + requestCode);
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
		// The app listener is notified before the callback is removed, ending the request.
		outer.adFactory.removeCallback(adResultId);
	}
	
	@Override
	public Activity getActivity() {
		return outer.adFactory.mAdBannerListener.getActivity();
	}
}
