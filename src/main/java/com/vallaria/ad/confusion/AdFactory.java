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
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdInteractionListener_;
import com.vallaria.ad.main.IAdLoadCallback;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSource;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdView_;
import com.vallaria.ad.main.SplashAdapter;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.main.YoYoAdManager;
import com.vallaria.ad.mbridge.MbAdFactory;
import com.vallaria.ad.sigmob.SigmobFactory;
import com.vallaria.ad.toutiao.TouTiaoFactory;
import com.vallaria.ad.utils.AdQuotaManager;
import com.vallaria.ad.utils.AnalysisUtils;
import com.vallaria.ad.utils.StringUtil;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the app's ad requests from the sources that the ad config gives each position: the
 * sources are tried in the order of their weight, and when the first fails the second stands in,
 * once. The splash and banner requests run through SplashRequest and BannerRequest; the others
 * through SourceRequest.
 */
public class AdFactory implements IAdFactory {
    /**
     * Source ids compared with AdConfigListBean.getAdSourceId() in getIAdFactory_; an id outside
     * these four gets an EmptyAdFactory instead.
     */
    public static final int SOURCE_GROMORE = 1;
    public static final int SOURCE_SIGMOB = 2;
    public static final int SOURCE_TOUTIAO = 3;
    public static final int SOURCE_MBRIDGE = 4;

    /**
     * Log tag shared by the nested request and listener classes, which log through adFactory.TAG.
     */
    final String TAG = "AdFactory";
    /**
     * Context given to every source factory built by getIAdFactory_ and to the AdQuotaManager
     * calls.
     */
    Context mContext;
    /**
     * Read at callback time by SplashRequest and both splash listeners, so replacing it
     * mid-request redirects the remaining events; destroy sets it to null.
     */
    IAdSplashListener mAdSplashListener;
    /**
     * Read at callback time by the banner request and its listeners; most of them check it for
     * null before forwarding.
     */
    IAdBannerListener mAdBannerListener;
    /**
     * Created lazily by BannerRequest.fail the first time a banner position has no source list,
     * then reused for later such failures with a new listener each time.
     */
    EmptyAdFactory mEmptyAdFactory;
    /**
     * Passed to each source factory through setUserId and as the user argument of reward requests;
     * null until setUserId runs.
     */
    String mUserId;
    /**
     * AdResult entries keyed by source sort value, handed to a source factory through setConfig.
     * SourceRequest keeps appending to the same array across requests, while BannerRequest.success
     * swaps in a new one; SparseArray.append with a key already present replaces that entry.
     */
    SparseArray<AdResult> map = new SparseArray<>();
    /** Requests still waiting for their outcome, by request id. */
    Map<Long, Integer> mRespHashMap = new HashMap<>();
    /** Every source's failure of a request, by request code. */
    SparseArray<String> errors = new SparseArray<>();
    /**
     * Last id handed out by nextRequestId; only read and written inside that synchronized method.
     */
    private long lastRequestId;

    /**
     * Only the context is kept here; listeners and the user id arrive through the setters.
     */
    public AdFactory(Context context) {
        mContext = context;
    }

    /** The factory of one source's SDK. */
    IAdFactory_ getIAdFactory_(int adSourceId) {
        // A new factory is built on every call, so the listener and config set on it belong to one
        // source of one request and nothing carries over between sources or requests.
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
        // Sorting a copy leaves the caller's list order untouched, and Collections.sort is stable,
        // so equal weights keep their input order.
        List<AdConfigListBean> sorted = new ArrayList<>(in);
        // Comparing b before a gives descending weight; Integer.compare avoids the overflow a
        // subtraction could hit with extreme weights.
        Collections.sort(sorted, (a, b) -> Integer.compare(b.getWeight(), a.getWeight()));
        // Example: weights 3, 7, 5, 7 with n = 2 sort to 7, 7, 5, 3 and add the two 7 entries in
        // their input order. An n above the list size adds the whole list, n = 0 adds nothing, and
        // out is appended to, never cleared.
        out.addAll(sorted.subList(0, Math.min(n, sorted.size())));
    }

    /** The request has its outcome; later events of its sources are dropped. */
    void removeCallback(long requestId) {
        // Removing an id that is not in the map does nothing, so a second call, or a call for an
        // id never marked live, is harmless.
        mRespHashMap.remove(requestId);
    }

    synchronized long nextRequestId() {
        // Wall-clock millis bumped past the previous id: with 1000 last returned and a clock
        // reading 1000 the result is 1001, while a clock reading 5000 gives 5000. Ids from one
        // factory therefore strictly increase even within one millisecond or when the clock steps
        // back, and synchronized stops two callers getting the same value.
        lastRequestId = Math.max(lastRequestId + 1, System.currentTimeMillis());
        return lastRequestId;
    }

    @Override
    public void setUserId(String userId) {
        // The value is read when each source starts, so a fallback source started after a change
        // gets the new id.
        mUserId = userId;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener listener) {
        // Set this before getSplash: SplashRequest.success starts no source while the field is
        // null.
        mAdSplashListener = listener;
    }

    @Override
    public void getSplash(Activity activity, int position, int requestCode, ViewGroup adsParent, View skipView, double heightPercent,
                          long timeOutMillis, int sdkTimeOutMillis) {
        // Splash never records its id in mRespHashMap, so its fallback is bounded by time and
        // source count rather than by removeCallback.
        long requestId = nextRequestId();
        // noticeType and dialogAction are empty and requestPlace is 1 for splashes started here;
        // the SplashRequest is built before getAdSources runs, so the source lookup counts against
        // timeOutMillis.
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId, new SplashRequest(this, activity, position, requestCode, requestId,
                adsParent, skipView, heightPercent, timeOutMillis, sdkTimeOutMillis, "", "", 1));
    }

    @Override
    public void setAdBannerListener(IAdBannerListener listener) {
        // Unlike the splash path, a banner still loads with no listener set, but then most of its
        // events go nowhere.
        mAdBannerListener = listener;
    }

    @Override
    public void getBanner(int position, int requestCode, String noticeType, String dialogAction, ViewGroup adsParent, int width, int height) {
        long requestId = nextRequestId();
        // noticeType and dialogAction given here are stamped onto each SdkInfo the banner
        // listeners forward; requestPlace is fixed at 1.
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId, new BannerRequest(this, position, noticeType, dialogAction,
                requestCode, requestId, adsParent, width, height, 1));
    }

    @Override
    public void getRewardVideo(int position, int requestCode, IAdLoadCallback callback) {
        // Reward, interstitial and express differ only in the kind constant, which picks the
        // listener interface and the SDK call in SourceRequest.start.
        request(position, requestCode, SourceRequest.REWARD, 0, callback);
    }

    @Override
    public void getInteraction(int position, int requestCode, IAdLoadCallback callback) {
        request(position, requestCode, SourceRequest.INTERSTITIAL, 0, callback);
    }

    @Override
    public void getExpressAd(int position, int requestCode, int width, IAdLoadCallback callback) {
        // Only the express path uses width; the reward and interstitial paths pass 0, which start
        // never reads for them.
        request(position, requestCode, SourceRequest.EXPRESS, width, callback);
    }

    private void request(int position, int requestCode, int kind, int width, IAdLoadCallback callback) {
        long requestId = nextRequestId();
        // The SourceRequest carries the caller's callback, so this factory keeps no per-request
        // listener for these three kinds.
        YoYoAdManager.getAdSources(mContext, position, requestCode, requestId,
                new SourceRequest(this, kind, position, requestCode, requestId, width, callback));
    }

    @Override
    public void destroy() {
        // Clearing the pending ids makes SourceRequest and the banner source listeners drop any
        // later outcome of requests already started; map, errors and the user id are kept, and new
        // requests can follow once listeners are set again.
        mAdSplashListener = null;
        mAdBannerListener = null;
        mRespHashMap.clear();
    }

    /**
     * One reward, interstitial or express request: it starts the heaviest source, and the second
     * when the first fails; the loaded ads, or the last failure, go to the callback.
     */
    static class SourceRequest implements IAdSource, IAdRewardVideoListener_, IAdInteractionListener_, IAdView_ {
        /**
         * Besides selecting the branch in start, the kind value is stamped on each loaded ad as
         * its type and passed as the kind argument of AdQuotaManager.recordAdAction.
         */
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
        /**
         * At most two entries, the heaviest sources from getAdByWeight, in the order they are
         * tried.
         */
        private final List<AdConfigListBean> sources = new ArrayList<>();
        /**
         * Index in sources of the source now loading; failed reads it to choose the next one.
         */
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
            // Only the two heaviest sources are kept, so a third source is never tried; start(0)
            // needs at least one entry.
            adFactory.getAdByWeight(list, sources, 2);
            // The id is marked live before the first source starts, so a result the SDK reports
            // during the call itself still passes the check in loaded and failed.
            adFactory.mRespHashMap.put(requestId, 1);
            start(0);
        }

        @Override
        public void fail(int requestCode, long logId, String adSpaceId, String adSourceName) {
            // Without a source list no SDK is called; the callback gets an SdkInfo carrying only
            // the position, and the requestCode used is the parameter, which shadows the field.
            AnalysisUtils.addStatistics(position, -2, 8);
            callback.adFail(new SdkInfo("", "", "", position, "", ""), requestCode, "没有适合的广告来源");
        }

        private void start(int index) {
            // current is set before the SDK call, so a failure reported during that call already
            // sees the right index.
            current = index;
            AdConfigListBean source = sources.get(index);
            LogUtil.d(adFactory.TAG, "开始请求广告源：" + source.getAdSourceId() + ", adId = " + position);
            IAdFactory_ factory = adFactory.getIAdFactory_(source.getAdSourceId());
            // The entry goes into the shared map under this source's sort value and replaces any
            // entry already there with that sort.
            adFactory.map.append(source.getSort(), new AdResult(source.getAdSourceId(), source.getAdId(), position, null));
            factory.setConfig(adFactory.map, source.getSort());
            factory.setUserId(adFactory.mUserId);
            // 1 for the first source and 2 for the fallback, the same attempt numbers the splash
            // and banner paths pass as literals.
            int times = index + 1;
            // REWARD and INTERSTITIAL each get their own listener and call; any other kind,
            // EXPRESS included, takes the express call with the stored width.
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
            // Recorded after the SDK call returns; an exception from that call skips the record
            // and propagates out of start.
            AdQuotaManager.recordAdAction(adFactory.mContext, kind, source.getAdSourceId(), 2);
        }

        private void loaded(SdkInfo sdkInfo, List<YoYoAd> ads) {
            // Only the first outcome counts: removing the id right after the check makes any later
            // success or failure from either source return early.
            if (!adFactory.mRespHashMap.containsKey(requestId)) return;
            adFactory.removeCallback(requestId);
            // Every ad gets the request id, the time the result arrived and the kind before the
            // whole list goes to the callback.
            for (YoYoAd ad : ads) {
                ad.setRequestId(requestId);
                ad.setRequestSuccessTime(System.currentTimeMillis());
                ad.setAdType(kind);
            }
            callback.adSuccess(sdkInfo, requestCode, ads);
        }

        private void failed(SdkInfo sdkInfo, String message) {
            // Failures that arrive after the request ended are dropped the same way as late
            // successes.
            if (!adFactory.mRespHashMap.containsKey(requestId)) return;
            // SparseArray.append replaces the value when requestCode is already a key, so only the
            // newest message stays here, unlike the banner listeners, which join messages.
            adFactory.errors.append(requestCode, message);
            // Example: with two sources, a failure while current is 0 gives 1 < 2 and starts
            // source 1; a failure while current is 1 gives 2 < 2, which is false, so the request
            // ends. With one source the first failure ends it.
            if (current + 1 < sources.size()) {
                LogUtil.d(adFactory.TAG, "请求失败，开始请求下一个广告源：" + message);
                start(current + 1);
            } else {
                // The id stays live through the fallback and is removed only here, once the last
                // source has failed.
                adFactory.removeCallback(requestId);
                AnalysisUtils.addStatistics(position, -3, 14);
                callback.adFail(sdkInfo, requestCode, message);
            }
        }

        @Override
        public void adSuccess(SdkInfo sdkInfo, int requestCode, long requestId, YoYoAd ad) {
            // Reward and interstitial results carry one ad and express results a list; all of them
            // funnel into loaded, so the live check and stamping happen in one place.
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
            // Both adFail overloads, coming from different listener interfaces, share failed and
            // its fallback.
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

    /**
     * The source list of one splash request: it starts the heaviest source, whose listener
     * (SplashFirstSourceListener) tries the second one when it fails while time remains.
     */
    static class SplashRequest implements IAdSource {
        /**
         * Copies of the getSplash arguments, kept so SplashFirstSourceListener can start a second
         * source with the same parameters.
         */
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
        /**
         * The timeout reference point, set when getSplash builds this object, before the source
         * list is fetched.
         */
        final long startRequestTime = System.currentTimeMillis();

        SplashRequest(AdFactory adFactory, Activity activity, int position, int requestCode, long requestId, ViewGroup adsParent, View skipBtn,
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
            // No SDK is called; the app hears of it only when a splash listener is set, with an
            // SdkInfo holding just the position, notice type and dialog action.
            AnalysisUtils.addStatistics(finalPosition, -2, 8);
            if (adFactory.mAdSplashListener != null) {
                adFactory.mAdSplashListener.adFail(requestCode, new SdkInfo("", "", "", finalPosition, noticeType, dialogAction), "没有适合的广告来源");
            }
        }

        @Override
        public void success(List<AdConfigListBean> list) {
            List<AdConfigListBean> result = new ArrayList<>();
            // All sources are sorted, not just two, but only entries 0 and 1 are ever used; the
            // list must not be empty for the next line.
            adFactory.getAdByWeight(list, result, list.size());
            AdConfigListBean adConfigListBean = result.get(0);
            LogUtil.d(adFactory.TAG, "getSplash 开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + finalPosition);
            IAdFactory_ adFactory_ = adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
            adFactory_.setUserId(adFactory.mUserId);
            // The factory is built and given the user id before this check, but with no app
            // listener no request starts and nothing is reported.
            if (adFactory.mAdSplashListener == null) {
                return;
            }
            // The app is told that attempt 1 is starting, with this source's SDK version, source
            // name and place id, before the SDK call.
            adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(),
                    adConfigListBean.getAdPlaceId(), finalPosition, noticeType, dialogAction), 1);
            // The listener is attached before getSplashAd so callbacks fired during the call reach
            // it; result.size() tells it whether a fallback exists.
            adFactory_.setAdSplashListener(new SplashFirstSourceListener(this, adFactory.mAdSplashListener, adConfigListBean, result.size(), result));
            adFactory_.getSplashAd(activity, finalPosition, requestCode, requestId, adConfigListBean.getAdPlaceId(), adsParent, skipBtn, heightPercent,
                    result.size() == 1, sdkTimeOutMillis, 1, requestPlace);
            // There is no try/catch on this path, so an exception from getSplashAd skips this
            // record and leaves success.
            AdQuotaManager.recordAdAction(adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 2);
        }
    }

    /**
     * Splash listener for the first ad source. On failure it tries the second entry of result once,
     * while time remains. The second source gets its own listener, so its failure does not come back
     * here.
     */
    static class SplashFirstSourceListener extends SplashAdapter {
        final SplashRequest outer;
        final AdConfigListBean adConfigListBean;
        /**
         * Size of the sorted source list; a value above 1 means result.get(1) exists.
         */
        final int adSourceSize;
        final List<AdConfigListBean> result;

        SplashFirstSourceListener(SplashRequest outer, IAdSplashListener listener, AdConfigListBean adConfigListBean, int adSourceSize, List<AdConfigListBean> result) {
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
            // Forwarded after the quota bookkeeping, so the app sees the click last.
            super.adClick(requestCode, sdkInfo);
        }

        @Override
        public void adFail(int requestCode, SdkInfo sdkInfo, String message) {
            // Logged under its own tag, not AdFactory's.
            LogUtil.e("SplashActivity", "请求失败 ：" + message);
            // A timeOutMillis of zero or less means there is no deadline. Example: a start of 1000,
            // now 3500 and a limit of 3000 give 2500 < 3000, so the next source is still tried.
            if (adSourceSize > 1
                    && (outer.timeOutMillis <= 0 || (Math.abs(System.currentTimeMillis() - outer.startRequestTime) < outer.timeOutMillis))) {
                // This local shadows the field, so the code below refers to the second source,
                // while adClick and adShow here keep using the first source's bean.
                AdConfigListBean adConfigListBean = result.get(1);
                LogUtil.e("SplashActivity", "请求失败，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + outer.finalPosition);
                // A fresh factory, separate from the one that just failed.
                IAdFactory_ adFactory_ = outer.adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
                // Attempt 2 is announced on the app listener as read at failure time, before the
                // second SDK call.
                outer.adFactory.mAdSplashListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), outer.finalPosition, outer.noticeType,
                        outer.dialogAction), 2);
                // Attached before getSplashAd so a failure of the second source reaches
                // SplashSecondSourceListener and not this fallback.
                adFactory_.setAdSplashListener(new SplashSecondSourceListener(this, outer.adFactory.mAdSplashListener, adConfigListBean));
                try {
                    // adSourceSize is above 1 inside this branch, so the single-source flag passed
                    // is false; the attempt number is 2.
                    adFactory_.getSplashAd(outer.activity, outer.finalPosition, requestCode, outer.requestId, adConfigListBean.getAdPlaceId(), outer.adsParent, outer.skipBtn, outer.heightPercent,
                            adSourceSize == 1, outer.sdkTimeOutMillis, 2, outer.requestPlace);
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
                // With more than one source, reaching this branch means the deadline had passed,
                // so the log text tells a timeout from a lack of sources.
                LogUtil.e("SplashActivity", result.size() > 1 ? "请求失败，但是已经超时，不再请求下一个" : "请求失败，但是没有其他广告源");
                // No retry is possible here, so the original failure goes to the app listener with the
                // request's notice type and dialog action.
                if (sdkInfo != null) {
                    sdkInfo.setNoticeType(outer.noticeType);
                    sdkInfo.setDialogAction(outer.dialogAction);
                }
                outer.adFactory.mAdSplashListener.adFail(requestCode, sdkInfo, message);
                // Statistics are recorded after the app listener has been told.
                AnalysisUtils.addStatistics(outer.finalPosition, -3, 14);
            }
        }

        @Override
        public void adShow(int requestCode, SdkInfo sdkInfo) {
            // The show is forwarded before statistics and quota are recorded for this source.
            super.adShow(requestCode, sdkInfo);
            // Uses the first source's ad id, since this listener only hears events of the first
            // source.
            AnalysisUtils.addStatistics(outer.finalPosition, adConfigListBean.getAdId(), 11);
            AdQuotaManager.recordAdAction(outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 1);
        }
    }

    /**
     * Splash listener for the second ad source: its failure is the request's, there is no third try.
     */
    static class SplashSecondSourceListener extends SplashAdapter {
        final SplashFirstSourceListener outer;
        final AdConfigListBean adConfigListBean;

        SplashSecondSourceListener(SplashFirstSourceListener outer, IAdSplashListener listener, AdConfigListBean adConfigListBean) {
            super(listener);
            this.outer = outer;
            this.adConfigListBean = adConfigListBean;
        }

        @Override
        public void adClick(int requestCode, SdkInfo sdkInfo) {
            // The SplashRequest reached through the first listener, giving the notice type, dialog
            // action and context of the same request.
            SplashRequest request = outer.outer;
            // The source's factory has counted the click on sdkInfo already.
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(request.noticeType);
                sdkInfo.setDialogAction(request.dialogAction);
                // Same quota rule as the first listener, here nested inside the null check.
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
            // Logged under the same tag as the first source's failures.
            LogUtil.e("SplashActivity", "第二个广告源请求失败 ：" + message);
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(outer.outer.noticeType);
                sdkInfo.setDialogAction(outer.outer.dialogAction);
            }
            // No time check or further source here: the failure goes through the adapter to the
            // app listener it was built with.
            super.adFail(requestCode, sdkInfo, message);
            // Recorded after the app has been told.
            AnalysisUtils.addStatistics(outer.outer.finalPosition, -3, 14);
        }

        @Override
        public void adShow(int requestCode, SdkInfo sdkInfo) {
            // Forwarded first, then statistics and quota are recorded against the second source's
            // bean.
            super.adShow(requestCode, sdkInfo);
            AnalysisUtils.addStatistics(outer.outer.finalPosition, adConfigListBean.getAdId(), 11);
            AdQuotaManager.recordAdAction(outer.outer.adFactory.mContext, 1, adConfigListBean.getAdSourceId(), 1);
        }
    }

    /**
     * Handles the source list for one banner request and starts the first weighted source. Its
     * captured values are shared by both the first-source and second-source listeners.
     */
    static class BannerRequest implements IAdSource {
        final AdFactory adFactory;
        final int position;
        final String noticeType;
        final String dialogAction;
        final int requestCode;
        /**
         * Marked live in mRespHashMap only on the weighted path; the empty path in fail never adds
         * it.
         */
        final long requestId;
        final ViewGroup adsParent;
        final int width;
        final int height;
        /**
         * Always 1 for banners started by getBanner, and passed to every getBanner call this
         * request makes.
         */
        final int requestPlace;

        BannerRequest(AdFactory factory, int position, String noticeType, String dialogAction, int requestCode, long requestId, ViewGroup adsParent, int width, int height, int requestPlace) {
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
            adFactory.mEmptyAdFactory.setAdBannerListener(new EmptyBannerListener(this));
            // adSpaceId and adSourceName from the lookup's failure report are passed through to
            // the empty factory.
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
                // A null first entry starts nothing and reports nothing, and the id stays in
                // mRespHashMap.
                if (adConfigListBean != null) {
                    LogUtil.d(adFactory.TAG, "getBanner 开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + position);
                    IAdFactory_ adFactory_ = adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
                    AdResult adResult = new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), position, null);
                    // The new map holds just this entry, keyed by the source's sort value.
                    adFactory.map.append(adConfigListBean.getSort(), adResult);
                    // The banner passes 0 as the config index, not the source's sort value as
                    // SourceRequest.start does.
                    adFactory_.setConfig(adFactory.map, 0);
                    adFactory_.setUserId(adFactory.mUserId);
                    // The announcement needs a listener, but the SDK call below runs either way.
                    if (adFactory.mAdBannerListener != null)
                        adFactory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), position, noticeType,
                                dialogAction), 1);
                    // Attached before getBanner so callbacks fired during the call reach it;
                    // result gives the listener its fallback entry.
                    adFactory_.setAdBannerListener(new BannerFirstSourceListener(this, result));
                    adFactory_.getBanner(position, requestCode, requestId, adConfigListBean.getAdPlaceId(), adsParent, width, height, 1, requestPlace);
                }
            } else if (adFactory.mAdBannerListener != null)
                adFactory.mAdBannerListener.adFail(new SdkInfo("", "", "", position, noticeType, dialogAction), requestCode, "没有适合的广告来源");
        }
    }

    /**
     * Listener of the banner that EmptyAdFactory serves when the position has no source: it passes
     * the outcome on to the app, and the request ends with it.
     */
    static class EmptyBannerListener implements IAdBannerListener_ {
        final BannerRequest outer;

        EmptyBannerListener(BannerRequest outer) {
            this.outer = outer;
        }

        /**
         * Writes the request's notice type and dialog action onto the given SdkInfo in place and
         * returns the same object; null passes through unchanged.
         */
        private SdkInfo stamped(SdkInfo sdkInfo) {
            if (sdkInfo != null) {
                sdkInfo.setNoticeType(outer.noticeType);
                sdkInfo.setDialogAction(outer.dialogAction);
            }
            return sdkInfo;
        }

        @Override
        public void adSuccess(SdkInfo sdkInfo, int requestCode, long adResultId) {
            // No mRespHashMap check here: the empty path never put its id in the map, so every
            // event is forwarded.
            if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adSuccess(stamped(sdkInfo), requestCode);
            // removeCallback finds nothing unless adResultId happens to match a live id.
            outer.adFactory.removeCallback(adResultId);
        }

        @Override
        public void adShow(SdkInfo sdkInfo, int requestCode, long adResultId) {
            if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adShow(stamped(sdkInfo), requestCode);
        }

        @Override
        public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
            // The click is counted on sdkInfo before it is stamped and forwarded.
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
            // Returns null when no banner listener is set.
            return outer.adFactory.mAdBannerListener != null ? outer.adFactory.mAdBannerListener.getActivity() : null;
        }
    }

    /**
     * Listener for the first banner source picked by weight. On failure it retries once with
     * result.get(1), reusing the same adResultId. The mRespHashMap entry therefore stays, and the
     * nested listener still accepts the outcome.
     */
    static class BannerFirstSourceListener implements IAdBannerListener_ {
        final BannerRequest outer;
        final List<AdConfigListBean> result;

        BannerFirstSourceListener(BannerRequest outer, List<AdConfigListBean> result) {
            this.outer = outer;
            this.result = result;
        }

        @Override
        public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
            LogUtil.d(outer.adFactory.TAG, "getBanner adClick requestCode = " + requestCode);
            if (sdkInfo != null) {
                // Click, show, dismiss and success are forwarded without the mRespHashMap check,
                // so they still reach the app after the request ended.
                sdkInfo.adClick();
                sdkInfo.setNoticeType(outer.noticeType);
                sdkInfo.setDialogAction(outer.dialogAction);
            }
            if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adClick(sdkInfo, requestCode);
        }

        @Override
        public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message) {
            // Unlike the other events, the dislike is passed on without the notice type and dialog
            // action being stamped.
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
            // A failure is acted on only while the request is live; after success or a final
            // failure it is ignored.
            if (outer.adFactory.mRespHashMap.containsKey(adResultId)) {
                // Each failure message is appended under requestCode, so the app can see every
                // source's error.
                outer.adFactory.errors.append(requestCode, StringUtil.notNull(outer.adFactory.errors.get(requestCode)) + "\n" + message);
                // With a single source, or a null second entry, the failure goes straight to the app
                // listener and the request ends.
                if (result.size() > 1) {
                    // The second-heaviest source; the list is never re-sorted after success.
                    AdConfigListBean adConfigListBean = result.get(1);
                    if (adConfigListBean != null) {
                        LogUtil.d(outer.adFactory.TAG, "getBanner 请求失败，开始请求广告源：" + adConfigListBean.getAdSourceId() + ", adId = " + outer.position);
                        // A fresh factory, separate from the one that just failed.
                        IAdFactory_ adFactory_ = outer.adFactory.getIAdFactory_(adConfigListBean.getAdSourceId());
                        AdResult adResult = new AdResult(adConfigListBean.getAdSourceId(), adConfigListBean.getAdId(), outer.position, null);
                        // The second source's result joins the same map the first source was given,
                        // keyed by its sort value. That whole map is then passed to the new source.
                        outer.adFactory.map.append(adConfigListBean.getSort(), adResult);
                        adFactory_.setConfig(outer.adFactory.map, 0);
                        adFactory_.setUserId(outer.adFactory.mUserId);
                        // Attempt 2 is announced before the second SDK call, and only when an app
                        // listener exists.
                        if (outer.adFactory.mAdBannerListener != null)
                            outer.adFactory.mAdBannerListener.startRequestAd(requestCode, new SdkInfo(adFactory_.getSdkVersion(), adFactory_.getSource(), adConfigListBean.getAdPlaceId(), outer.position,
                                    outer.noticeType, outer.dialogAction), 2);
                        // The second source gets its own listener, so its failure is final and cannot
                        // loop back into this retry.
                        adFactory_.setAdBannerListener(new BannerSecondSourceListener(this));
                        if (adFactory_ != null)
                            adFactory_.getBanner(outer.position, requestCode, adResultId, adConfigListBean.getAdPlaceId(), outer.adsParent, outer.width, outer.height, 2, outer.requestPlace);
                    } else if (outer.adFactory.mAdBannerListener != null) {
                        // A null second entry ends the request like a single source would.
                        outer.adFactory.mAdBannerListener.adFail(sdkInfo, requestCode, message);
                        outer.adFactory.removeCallback(adResultId);
                    }
                } else if (outer.adFactory.mAdBannerListener != null) {
                    // Single source: the first failure is final and ends the request.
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
            // Success always goes to the app listener when one is set, even if the id is no longer
            // live.
            if (outer.adFactory.mAdBannerListener != null) outer.adFactory.mAdBannerListener.adSuccess(sdkInfo, requestCode);
            // The app listener is notified before the callback is removed, ending the request.
            outer.adFactory.removeCallback(adResultId);
        }

        @Override
        public Activity getActivity() {
            // Reads the app listener without a null check.
            return outer.adFactory.mAdBannerListener.getActivity();
        }
    }

    /**
     * Banner listener for the second source. There is no further source to try, so a failure here ends
     * the request.
     */
    static class BannerSecondSourceListener implements IAdBannerListener_ {
        final BannerFirstSourceListener outer;

        BannerSecondSourceListener(BannerFirstSourceListener outer) {
            this.outer = outer;
        }

        @Override
        public void adClick(SdkInfo sdkInfo, int requestCode, long adResultId) {
            LogUtil.d(outer.outer.adFactory.TAG, "getBanner adClick requestCode = " + requestCode);
            if (sdkInfo != null) {
                // The click is counted on sdkInfo before it is stamped and forwarded, as in the
                // first listener.
                sdkInfo.adClick();
                sdkInfo.setNoticeType(outer.outer.noticeType);
                sdkInfo.setDialogAction(outer.outer.dialogAction);
            }
            if (outer.outer.adFactory.mAdBannerListener != null) outer.outer.adFactory.mAdBannerListener.adClick(sdkInfo, requestCode);
        }

        @Override
        public void adDislikeSelected(SdkInfo sdkInfo, int requestCode, String message) {
            // Passed on unstamped and without a null check, the same as the first listener's
            // dislike.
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
            // Logs under AdFactory's tag with the same text as the first listener, so the attempt
            // number is not visible in the log.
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
                // The app sees only this message; the joined text stays in errors under
                // requestCode.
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
            // Forwarded regardless of whether the request is still live.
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
            // Reads the app listener without a null check, like the first listener.
            return outer.outer.adFactory.mAdBannerListener.getActivity();
        }
    }
}
