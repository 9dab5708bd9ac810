package com.vallaria.ad.confusion;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.List;

/**
 * Splash listener for the first ad source. On failure it tries the second entry of result once,
 * while time remains. The second source gets its own listener, so its failure does not come back
 * here.
 */
class AdFactory$2$1 extends SplashAdapter {
	final AdFactory$2 outer;
	final AdConfigListBean adConfigListBean;
	final int adSourceSize;
	final List result;
	
	AdFactory$2$1(AdFactory$2 outer, IAdSplashListener listener, AdConfigListBean adConfigListBean, int adSourceSize, List result) {
		super(listener);
		this.outer = outer;
		this.adConfigListBean = adConfigListBean;
		this.adSourceSize = adSourceSize;
		this.result = result;
	}
	
	@Override
	public void adClick(int requestCode, SdkInfo sdkInfo) {
		// The source's factory has counted the click on sdkInfo already.
		if (sdkInfo != null) {
			sdkInfo.setNoticeType(outer.noticeType);
			sdkInfo.setDialogAction(outer.dialogAction);
		}
		// Quota is touched only when sdkInfo is present. The first click is always recorded. Later
		// clicks are recorded only when AdQuotaManager reports the count is over its limit.
		if (sdkInfo != null && sdkInfo.getClickTimes() == 1) {
			AdQuotaManager.recordAdAction(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 3);
		} else if (sdkInfo != null && AdQuotaManager.isOverClickTimes(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes()))
			AdQuotaManager.recordAdAction(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
		super.adClick(requestCode, sdkInfo);
	}
	
	@Override
	public void adFail(int requestCode, SdkInfo sdkInfo, String message) {
		LogUtil.e("SplashActivity", "请求失败 ：" + message);
		// A timeOutMillis of zero or less means there is no deadline. Example: a start of 1000,
		// now 3500 and a limit of 3000 give 2500 < 3000, so the next source is still tried.
		if (adSourceSize > 1
				&& (outer.timeOutMillis <= 0 || (Math.abs(System.currentTimeMillis() - outer.startRequestTime) < outer.timeOutMillis))) {
			AdConfigListBean adConfigListBean = (AdConfigListBean) result.get(1);
			LogUtil.e("SplashActivity", "请求失败，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + outer.finalPosition);
			IAdFactory_ adFactory_ = outer.adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
			outer.adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), outer.finalPosition, outer.noticeType,
					outer.dialogAction), 2);
			adFactory_.setAdSplashListener(new AdFactory$2$1$1(this, outer.adFactory.mAdSplashListener, adConfigListBean));
			try {
				adFactory_.getSplashAd(outer.activity, outer.finalPosition, requestCode, outer.requestId, adConfigListBean.getAdPlaceId(), outer.adsParent, outer.skipBtn, outer.heightPercent,
						adSourceSize == 1 ? true : false, outer.sdkTimeOutMillis, 2, outer.requestPlace);
				// The request counts toward quota only if getSplashAd returns without throwing.
				AdQuotaManager.recordAdAction(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 2);
			} catch (Exception e) {
				// A throw while starting the second source is reported with an SdkInfo rebuilt for
				// that source, not the one passed in.
				LogUtil.e(outer.adFactory.TAG, "getSplash Exception : " + e);
				if (outer.adFactory.mAdSplashListener != null)
					outer.adFactory.mAdSplashListener.adFail(requestCode, adFactory_ != null && adConfigListBean != null ? new SdkInfo(adFactory_.getSdkVersion(),
							adFactory_.getSource(), adConfigListBean.getAdPlaceId(), outer.finalPosition, outer.noticeType, outer.dialogAction) : new SdkInfo("", "", "", outer.finalPosition, outer.noticeType,
							outer.dialogAction), e.getMessage());
			}
		} else {
			LogUtil.e("SplashActivity", result.size() > 1 ? "请求失败，但是已经超时，不再请求下一个" : "请求失败，但是没有其他广告源");
			// No retry is possible here, so the original failure goes to the app listener with the
			// request's notice type and dialog action.
			if (sdkInfo != null) {
				sdkInfo.setNoticeType(outer.noticeType);
				sdkInfo.setDialogAction(outer.dialogAction);
			}
			outer.adFactory.mAdSplashListener.adFail(requestCode, sdkInfo, message);
			AnalysisUtils.addStatistics(outer.finalPosition, -3, 14);
		}
	}
	
	@Override
	public void adShow(int requestCode, SdkInfo sdkInfo) {
		// The show is forwarded before statistics and quota are recorded for this source.
		super.adShow(requestCode, sdkInfo);
		AnalysisUtils.addStatistics(outer.finalPosition, adConfigListBean.getAdId(), 11);
		AdQuotaManager.recordAdAction(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 1);
	}
}
