package com.vallaria.ad.confusion;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The source list of one splash request: it starts the heaviest source, whose listener
 * (AdFactory$2$1) tries the second one when it fails while time remains.
 */
class AdFactory$2 implements IAdSource {
    final AdFactory adFactory;
    final Activity activity;
    final int finalPosition;
    final int requestCode;
    final long requestId;
    final ViewGroup adsParent;
    final View skipBtn;
    final double heightPercent;
    final long timeOutMillis;
    final int sdkTimeOutMillis;
    final String noticeType;
    final String dialogAction;
    final int requestPlace;
    final long startRequestTime = System.currentTimeMillis();

    AdFactory$2(AdFactory adFactory, Activity activity, int position, int requestCode, long requestId, ViewGroup adsParent, View skipBtn,
                double heightPercent, long timeOutMillis, int sdkTimeOutMillis, String noticeType, String dialogAction, int requestPlace) {
        this.adFactory = adFactory;
        this.activity = activity;
        this.finalPosition = position;
        this.requestCode = requestCode;
        this.requestId = requestId;
        this.adsParent = adsParent;
        this.skipBtn = skipBtn;
        this.heightPercent = heightPercent;
        this.timeOutMillis = timeOutMillis;
        this.sdkTimeOutMillis = sdkTimeOutMillis;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
        this.requestPlace = requestPlace;
    }

    @Override
    public void fail(int requestCode, long logId, String adSpaceId, String adSourceName) {
        AnalysisUtils.addStatistics(finalPosition, -2, 8);
        if (adFactory.mAdSplashListener != null) {
            adFactory.mAdSplashListener.adFail(requestCode, new SdkInfo("", "", "", finalPosition, noticeType, dialogAction), "没有适合的广告来源");
        }
    }

    @Override
    public void success(List<AdConfigListBean> list) {
        List<AdConfigListBean> result = new ArrayList<>();
        adFactory.getAdByWeight(list, result, list.size());
        AdConfigListBean adConfigListBean = result.get(0);
        LogUtil.d(adFactory.TAG, "getSplash 开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + finalPosition);
        IAdFactory_ adFactory_ = adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
        adFactory_.setUserId(adFactory.mUserId);
        if (adFactory.mAdSplashListener == null) {
            return;
        }
        adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(),
                adConfigListBean.getAdPlaceId(), finalPosition, noticeType, dialogAction), 1);
        adFactory_.setAdSplashListener(new AdFactory$2$1(this, adFactory.mAdSplashListener, adConfigListBean, result.size(), result));
        adFactory_.getSplashAd(activity, finalPosition, requestCode, requestId, adConfigListBean.getAdPlaceId(), adsParent, skipBtn, heightPercent,
                result.size() == 1, sdkTimeOutMillis, 1, requestPlace);
        AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 2);
    }
}
