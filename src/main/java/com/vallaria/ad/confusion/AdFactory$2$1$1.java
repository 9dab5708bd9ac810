package com.vallaria.ad.confusion;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.yoyoplat.util.LogUtil;

/**
 * Splash listener for the second ad source: its failure is the request's, there is no third try.
 */
class AdFactory$2$1$1 extends SplashAdapter {
    final AdFactory$2$1 outer;
    final AdConfigListBean adConfigListBean;

    AdFactory$2$1$1(AdFactory$2$1 outer, IAdSplashListener listener, AdConfigListBean adConfigListBean) {
        super(listener);
        this.outer = outer;
        this.adConfigListBean = adConfigListBean;
    }

    @Override
    public void adClick(int requestCode, SdkInfo sdkInfo) {
        AdFactory$2 request = outer.outer;
        // The source's factory has counted the click on sdkInfo already.
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(request.noticeType);
            sdkInfo.setDialogAction(request.dialogAction);
            if (sdkInfo.getClickTimes() == 1) {
                AdQuotaManager.recordAdAction(request.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 3);
            } else if (AdQuotaManager.isOverClickTimes(request.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), sdkInfo.getClickTimes())) {
                AdQuotaManager.recordAdAction(request.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 4, sdkInfo.getClickTimes());
            }
        }
        super.adClick(requestCode, sdkInfo);
    }

    @Override
    public void adFail(int requestCode, SdkInfo sdkInfo, String message) {
        LogUtil.e("SplashActivity", "第二个广告源请求失败 ：" + message);
        if (sdkInfo != null) {
            sdkInfo.setNoticeType(outer.outer.noticeType);
            sdkInfo.setDialogAction(outer.outer.dialogAction);
        }
        super.adFail(requestCode, sdkInfo, message);
        AnalysisUtils.addStatistics(outer.outer.finalPosition, -3, 14);
    }

    @Override
    public void adShow(int requestCode, SdkInfo sdkInfo) {
        super.adShow(requestCode, sdkInfo);
        AnalysisUtils.addStatistics(outer.outer.finalPosition, adConfigListBean.getAdId(), 11);
        AdQuotaManager.recordAdAction(outer.outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 1);
    }
}
