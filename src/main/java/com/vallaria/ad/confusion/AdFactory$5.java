package com.vallaria.ad.confusion;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the source list for one banner request and starts the first weighted source. Its
 * captured values are shared by both the first-source and second-source listeners.
 */
class AdFactory$5 implements IAdSource {
	final AdFactory adFactory;
	final int position;
	final String noticeType;
	final String dialogAction;
	final int requestCode;
	final long requestId;
	final ViewGroup adsParent;
	final int width;
	final int height;
	final int requestPlace;
	
	AdFactory$5(AdFactory factory, int position, String noticeType, String dialogAction, int requestCode, long requestId, ViewGroup adsParent, int width, int height, int requestPlace) {
		adFactory = factory;
		this.position = position;
		this.noticeType = noticeType;
		this.dialogAction = dialogAction;
		this.requestCode = requestCode;
		this.requestId = requestId;
		this.adsParent = adsParent;
		this.width = width;
		this.height = height;
		this.requestPlace = requestPlace;
	}
	
	@Override
	public void fail(int requestCode, long logId, String adSpaceId, String adSourceName) {
		// With no source list, the banner is served through EmptyAdFactory, which is created once
		// and then reused. The call uses the requestCode field, not the parameter.
		AnalysisUtils.addStatistics(position, -2, 8);
		if (adFactory.mEmptyAdFactory == null) adFactory.mEmptyAdFactory = new EmptyAdFactory();
		adFactory.mEmptyAdFactory.setUserId(adFactory.mUserId);
		adFactory.mEmptyAdFactory.setAdBannerListener(new AdFactory$5$1(this));
		adFactory.mEmptyAdFactory.getBanner(position, this.requestCode, requestId, adSpaceId, adsParent, width, height, adSourceName, 1, requestPlace);
	}
	
	@Override
	public void success(List<AdConfigListBean> list) {
		List<AdConfigListBean> result = new ArrayList<AdConfigListBean>();
		// getAdByWeight fills result from list. An empty result ends the request with a blank
		// SdkInfo.
		adFactory.getAdByWeight(list, result, list.size());
		// map is replaced on every success, so entries from an earlier banner request never reach
		// this source.
		adFactory.map = new SparseArray<AdResult>();
		if (result.size() > 0) {
			// This marks requestId as live. The listeners report a failure only while this entry
			// exists.
			adFactory.mRespHashMap.put(requestId, 1);
			AdConfigListBean adConfigListBean = result.get(0);
			if (adConfigListBean != null) {
				LogUtil.d(adFactory.TAG, "getBanner 开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + position);
				IAdFactory_ adFactory_ = adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
				AdResult adResult = new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), position, null);
				adFactory.map.append(adConfigListBean.getSort(), adResult);
				adFactory_.setConfig(adFactory.map, 0);
				adFactory_.setUserId(adFactory.mUserId);
				if (adFactory.mAdBannerListener != null)
					adFactory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), position, noticeType,
							dialogAction), 1);
				adFactory_.setAdBannerListener(new AdFactory$5$2(this, result));
				adFactory_.getBanner(position, requestCode, requestId, adConfigListBean.getAdPlaceId(), adsParent, width, height, 1, requestPlace);
			}
		} else if (adFactory.mAdBannerListener != null)
			adFactory.mAdBannerListener.adFail(new SdkInfo("", "", "", position, noticeType, dialogAction), requestCode, "没有适合的广告来源");
	}
}
