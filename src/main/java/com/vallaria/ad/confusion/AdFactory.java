package com.vallaria.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdConfigListBean;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.gromore.GroMoreFactory;
import com.vallaria.ad.main.IAdBannerListener;
import com.vallaria.ad.main.IAdFactory;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdInteractionListener_;
import com.vallaria.ad.main.IAdLoadCallback;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdView_;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.mbridge.MbAdFactory;
import com.vallaria.ad.sigmob.SigmobFactory;
import com.vallaria.ad.toutiao.TouTiaoFactory;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the app's ad requests from the sources that the ad config gives each position: the
 * sources are tried in the order of their weight, and when the first fails the second stands in,
 * once. The splash and banner requests run through AdFactory$2 and AdFactory$5; the others
 * through SourceRequest. This class keeps no anonymous classes, whose names would be those.
 */
public class AdFactory implements IAdFactory {
    public static final int SOURCE_GROMORE = 1;
    public static final int SOURCE_SIGMOB = 2;
    public static final int SOURCE_TOUTIAO = 3;
    public static final int SOURCE_MBRIDGE = 4;

    final String TAG = "AdFactory";
    Context mContext;
    IAdSplashListener mAdSplashListener;
    IAdBannerListener mAdBannerListener;
    EmptyAdFactory mEmptyAdFactory;
    String mUserId;
    SparseArray<AdResult> map = new SparseArray<>();
    /** Requests still waiting for their outcome, by request id. */
    Map<Long, Integer> mRespHashMap = new HashMap<>();
    /** Every source's failure of a request, by request code. */
    SparseArray<String> errors = new SparseArray<>();
    private long lastRequestId;

    public AdFactory(Context context) {
        mContext = context;
    }

    /** The factory of one source's SDK. */
    IAdFactory_ getIAdFactory_(int adSourceId) {
        switch (adSourceId) {
            case SOURCE_GROMORE:
                return new GroMoreFactory(mContext);
            case SOURCE_SIGMOB:
                return new SigmobFactory(mContext);
            case SOURCE_TOUTIAO:
                return new TouTiaoFactory(mContext);
            case SOURCE_MBRIDGE:
                return new MbAdFactory(mContext);
            default:
                return new EmptyAdFactory(mContext);
        }
    }

    /** The first n sources of in, heaviest first; sources of equal weight keep their order. */
    void getAdByWeight(List<AdConfigListBean> in, List<AdConfigListBean> out, int n) {
        List<AdConfigListBean> sorted = new ArrayList<>(in);
        Collections.sort(sorted, (a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        out.addAll(sorted.subList(0, Math.min(n, sorted.size())));
    }

    /** The request has its outcome; later events of its sources are dropped. */
    void removeCallback(long requestId) {
        mRespHashMap.remove(requestId);
    }

    synchronized long nextRequestId() {
        lastRequestId = Math.max(lastRequestId + 1, System.currentTimeMillis());
        return lastRequestId;
    }

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener listener) {
        mAdSplashListener = listener;
    }

    @Override
    public void getSplash(Activity activity, int position, int requestCode, ViewGroup adsParent, View skipView, double heightPercent,
                          long timeOutMillis, int sdkTimeOutMillis) {
        long requestId = nextRequestId();
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId, new AdFactory$2(this, activity, position, requestCode, requestId,
                adsParent, skipView, heightPercent, timeOutMillis, sdkTimeOutMillis, "", "", 1));
    }

    @Override
    public void setAdBannerListener(IAdBannerListener listener) {
        mAdBannerListener = listener;
    }

    @Override
    public void getBanner(int position, int requestCode, String noticeType, String dialogAction, ViewGroup adsParent, int width, int height) {
        long requestId = nextRequestId();
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId, new AdFactory$5(this, position, noticeType, dialogAction,
                requestCode, requestId, adsParent, width, height, 1));
    }

    @Override
    public void getRewardVideo(int position, int requestCode, IAdLoadCallback callback) {
        request(position, requestCode, SourceRequest.REWARD, 0, callback);
    }

    @Override
    public void getInteraction(int position, int requestCode, IAdLoadCallback callback) {
        request(position, requestCode, SourceRequest.INTERSTITIAL, 0, callback);
    }

    @Override
    public void getExpressAd(int position, int requestCode, int width, IAdLoadCallback callback) {
        request(position, requestCode, SourceRequest.EXPRESS, width, callback);
    }

    private void request(int position, int requestCode, int kind, int width, IAdLoadCallback callback) {
        long requestId = nextRequestId();
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId,
                new SourceRequest(this, kind, position, requestCode, requestId, width, callback));
    }

    @Override
    public void destroy() {
        mAdSplashListener = null;
        mAdBannerListener = null;
        mRespHashMap.clear();
    }

    /**
     * One reward, interstitial or express request: it starts the heaviest source, and the second
     * when the first fails; the loaded ads, or the last failure, go to the callback.
     */
    static class SourceRequest implements IAdSource, IAdRewardVideoListener_, IAdInteractionListener_, IAdView_ {
        static final int REWARD = 6;
        static final int INTERSTITIAL = 5;
        static final int EXPRESS = 2;

        private final AdFactory adFactory;
        private final int kind;
        private final int position;
        private final int requestCode;
        private final long requestId;
        private final int width;
        private final IAdLoadCallback callback;
        private final List<AdConfigListBean> sources = new ArrayList<>();
        private int current;

        SourceRequest(AdFactory adFactory, int kind, int position, int requestCode, long requestId, int width, IAdLoadCallback callback) {
            this.adFactory = adFactory;
            this.kind = kind;
            this.position = position;
            this.requestCode = requestCode;
            this.requestId = requestId;
            this.width = width;
            this.callback = callback;
        }

        @Override
        public void success(List<AdConfigListBean> list) {
            adFactory.getAdByWeight(list, sources, 2);
            adFactory.mRespHashMap.put(requestId, 1);
            start(0);
        }

        @Override
        public void fail(int requestCode, long logId, String adSpaceId, String adSourceName) {
            AnalysisUtils.addStatistics(position, -2, 8);
            callback.adFail(new SdkInfo("", "", "", position, "", ""), requestCode, "没有适合的广告来源");
        }

        private void start(int index) {
            current = index;
            AdConfigListBean source = sources.get(index);
            LogUtil.d(adFactory.TAG, "开始请求广告源：" + source.getAdSourceId() + ", adId = " + position);
            IAdFactory_ factory = adFactory.getIAdFactory_(source.getAdSourceId());
            adFactory.map.append(source.getSort(), new AdResult(source.getAdSourceId(), source.getAdId(), position, null));
            factory.setConfig(adFactory.map, source.getSort());
            factory.setUserId(adFactory.mUserId);
            int times = index + 1;
            if (kind == REWARD) {
                factory.setAdRewardVideoListener(this);
                factory.getRewardVideo(position, requestCode, requestId, source.getAdPlaceId(), adFactory.mUserId, "", 0, times, 1);
            } else if (kind == INTERSTITIAL) {
                factory.setAdInteractionListener(this);
                factory.getInteraction(position, requestCode, requestId, source.getAdPlaceId(), times, 1);
            } else {
                factory.setAdView(this);
                factory.getExpressAd(position, requestCode, requestId, source.getAdPlaceId(), 1, width, times, 1);
            }
            AdQuotaManager.recordAdAction(adFactory.mContext, kind, source.getAdSourceId(), 2);
        }

        private void loaded(SdkInfo sdkInfo, List<YoYoAd> ads) {
            if (!adFactory.mRespHashMap.containsKey(requestId)) return;
            adFactory.removeCallback(requestId);
            for (YoYoAd ad : ads) {
                ad.setRequestId(requestId);
                ad.setRequestSuccessTime(System.currentTimeMillis());
                ad.setAdType(kind);
            }
            callback.adSuccess(sdkInfo, requestCode, ads);
        }

        private void failed(SdkInfo sdkInfo, String message) {
            if (!adFactory.mRespHashMap.containsKey(requestId)) return;
            adFactory.errors.append(requestCode, message);
            if (current + 1 < sources.size()) {
                LogUtil.d(adFactory.TAG, "请求失败，开始请求下一个广告源：" + message);
                start(current + 1);
            } else {
                adFactory.removeCallback(requestId);
                AnalysisUtils.addStatistics(position, -3, 14);
                callback.adFail(sdkInfo, requestCode, message);
            }
        }

        @Override
        public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd ad) {
            loaded(sdkInfo, Collections.singletonList(ad));
        }

        @Override
        public void adReady(SdkInfo sdkInfo, int requestCode, YoYoAd ad) {
            loaded(sdkInfo, Collections.singletonList(ad));
        }

        @Override
        public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, List<YoYoAd> list) {
            loaded(sdkInfo, list);
        }

        @Override
        public void adFail(SdkInfo sdkInfo, int requestCode, long requestId, String message) {
            failed(sdkInfo, message);
        }

        @Override
        public void adFail(SdkInfo sdkInfo, int requestCode, String message) {
            failed(sdkInfo, message);
        }

        // What happens to a shown ad reaches the app through the ad's own callbacks.

        @Override
        public void adShow(SdkInfo sdkInfo, int requestCode, long requestId) {
        }

        @Override
        public void adClick(SdkInfo sdkInfo, int requestCode, long requestId) {
        }

        @Override
        public void adRewardVerify(SdkInfo sdkInfo, int requestCode, long requestId, List rewards) {
        }

        @Override
        public void adClose(SdkInfo sdkInfo, int requestCode, long requestId) {
        }

        @Override
        public void onAdClick(SdkInfo sdkInfo, int requestCode, long requestId, View view) {
        }

        @Override
        public void adShow(SdkInfo sdkInfo, int requestCode) {
        }

        @Override
        public void adClick(SdkInfo sdkInfo, int requestCode) {
        }

        @Override
        public void adDismissed(SdkInfo sdkInfo, int requestCode) {
        }
    }
}
