/*
 * Adapts the MBridge ad SDK to this platform's ad-factory contract for express native, native,
 * splash, interstitial and reward-video requests. Each request method splits the placement string
 * into an app id and a unit id, builds the matching MBridge handler, wraps it with an SdkInfo in
 * an MbYoYoAd, registers listeners and calls load or loadAndShow as its last step. Results arrive
 * only through SDK callbacks. These turn load, show, click, close and failure events into calls on
 * the inherited listener fields, into MbYoYoAd state setters and into addStatistics codes. The
 * native paths use the inherited isMain flag to choose between handing the loaded list to mAdView
 * at once and parking it in the inherited map.
 */
package com.vallaria.ad.mbridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.Frame;
import com.mbridge.msdk.out.MBMultiStateEnum;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBSplashHandler;
import com.mbridge.msdk.out.MBSplashLoadListener;
import com.mbridge.msdk.out.MBSplashShowListener;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.NativeAdvancedAdListener;
import com.mbridge.msdk.out.NativeListener;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.yoyoplat.util.LogUtil;
import com.vallaria.yoyoplat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reads inherited state from EmptyAdFactory and never assigns it: mContext, isMain, map, sort,
 * mAdView and the splash, interaction and reward-video listeners.
 */
public class MbAdFactory extends EmptyAdFactory {
    private static final String TAG = "MbAdFactory";
    /**
     * Source tag that getSource returns for every ad produced by this factory.
     */
    public final static String SOURCE_MBRIDGE = "MBRIDGE";
    /**
     * Holds the list most recently delivered by a native or express load. Each success replaces it
     * with a fresh one-element list, so earlier lists handed to mAdView or stored in map keep
     * their own ad.
     */
    private ArrayList<YoYoAd> mNativeAdList;
    public MbAdFactory(Context context) {
        super(context);
    }

    /**
     * Requests an advanced native ad. It configures the handler's size, close button, mute, loop
     * and element style, wires callbacks that report to mAdView and the MbYoYoAd, then loads. The
     * adNum argument is not read here.
     */
    @Override
    public void getExpressAd(final int sort, final int adInstanceCode, final long requestId, final String adPlaceReq, int adNum, int viewSize, final int requestTimes, final int requestPlace) {
        try {
            String appId = null;
            String unitId = null;
            // Splits on underscore and keeps the first two parts. "A_B" gives app id "A" and unit
            // id "B", and "A_B_C" also gives "A" and "B". Without an underscore both stay null and
            // are passed to the handler unchanged.
            if (!StringUtils.isNull(adPlaceReq) && adPlaceReq.contains("_")) {
                String[] split = adPlaceReq.split("_");
                appId = split[0];
                unitId = split[1];
            }
            // The context is cast to Activity. A non-Activity context throws here, and the catch
            // at the end of the method absorbs it.
            MBNativeAdvancedHandler advancedHandler = new MBNativeAdvancedHandler((Activity) mContext, appId, unitId);
            // Width and height both come from viewSize, so the view is square: viewSize 300
            // requests 300 by 300.
            advancedHandler.setNativeViewSize(viewSize, viewSize);
            advancedHandler.setCloseButtonState(MBMultiStateEnum.positive);
            advancedHandler.setPlayMuteState(1);
            advancedHandler.autoLoopPlay(3);
            // Styles the title element and puts a padding of 10 on each side of the media content.
            // A parse error in this literal is caught below like any other setup exception.
            advancedHandler.setViewElementStyle(new JSONObject("{\n\t\"list\": [{\n\t\t\"target\": \"title\",\n\t\t\"values\": {\n\t\t\t\"paddingLeft\": 15,\n\t\t\t\"backgroundColor\": \"yellow\",\n\t\t\t\"fontSize\": 15,\n\t\t\t\"fontFamily\": \"\u5fae\u8f6f\u96c5\u9ed1\",\n\t\t\t\"color\": \"red\"\n\t\t}\n\t}, {\n\t\t\"target\": \"mediaContent\",\n\t\t\"values\": {\n\t\t\t\"paddingTop\": 10,\n\t\t\t\"paddingRight\": 10,\n\t\t\t\"paddingBottom\": 10,\n\t\t\t\"paddingLeft\": 10\n\t\t}\n\t}]\n}"));
            // The MbYoYoAd keeps the handler and the SdkInfo, so the callbacks below can mark it
            // shown or clicked after it has been delivered.
            final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adPlaceReq);
            mbYoYoAd.setMbNativeAdvancedHandler(advancedHandler);
            SdkInfo sdkInfo = getAdSdkInfo(adPlaceReq, sort, 2, requestPlace);
            mbYoYoAd.setSdkInfo(sdkInfo);
            advancedHandler.setAdListener(new NativeAdvancedAdListener() {
                @Override
                public void onLoadSuccessed(MBridgeIds ids) {
                    // Every successful load builds a new single-element list, replacing the shared
                    // field before it is delivered or stored.
                    mNativeAdList = new ArrayList<>();
                    mNativeAdList.add(mbYoYoAd);
                    // On the main request the ad goes straight to mAdView with requestTimes
                    // stamped. Statistic code 11 is recorded only on this branch, even when
                    // mAdView is null.
                    if (isMain) {
                        LogUtil.e(TAG, "yoyo ad mbridge success main");
                        if (mAdView != null) {
                            sdkInfo.setRequestTimes(requestTimes);
                            mAdView.adSuccess(sdkInfo, adInstanceCode, requestId, mNativeAdList);
                        }
                        addStatistics(sort, 11);
                    } else {
                        // Otherwise nothing is sent to mAdView or counted. The list is stored in
                        // the AdResult that map holds under the factory's own sort field, not the
                        // sort argument.
                        LogUtil.e(TAG, "yoyo ad mbridge success");
                        ((AdResult) map.get(MbAdFactory.this.sort)).setList(mNativeAdList);
                    }
                }

                @Override
                public void onClick(MBridgeIds ids) {
                    // Each click records code 5, then notifies mAdView with no extra payload, then
                    // updates the MbYoYoAd so holders of the ad see the click too.
                    addStatistics(sort, 5);
                    if (mAdView != null) {
                        mAdView.onAdClick(sdkInfo, adInstanceCode, requestId, null);
                    }
                    if (mbYoYoAd != null) {
                        mbYoYoAd.setAdClicked(sdkInfo, adInstanceCode, requestId, null);
                    }
                }

                @Override
                public void onLoadFailed(MBridgeIds ids, String s) {
                    LogUtil.e(TAG, "yoyo ad mbridge fail \uff1a" + s);
                    addStatistics(sort, 4);
                    if (mAdView != null) {
                        // The failure report uses a newly obtained SdkInfo carrying requestTimes,
                        // not the one attached to the MbYoYoAd, which never receives this failure.
                        SdkInfo other = getAdSdkInfo(adPlaceReq, sort, 2, requestPlace);
                        other.setRequestTimes(requestTimes);
                        mAdView.adFail(other, adInstanceCode, requestId, s);
                    }
                }

                @Override
                public void onLogImpression(MBridgeIds ids) {
                    // Impressions record code 3 and are reported both to mAdView and to the
                    // MbYoYoAd, mirroring the click handling.
                    addStatistics(sort, 3);
                    if (mAdView != null) {
                        mAdView.adShow(sdkInfo, adInstanceCode, requestId);
                    }
                    if (mbYoYoAd != null) {
                        mbYoYoAd.setAdShow(sdkInfo, adInstanceCode, requestId);
                    }
                }

                // Fullscreen, close and leave-app events are received but produce no report or
                // statistic.
                @Override
                public void closeFullScreen(MBridgeIds ids) {
                }

                @Override
                public void onClose(MBridgeIds ids) {
                }

                @Override
                public void onLeaveApp(MBridgeIds ids) {
                }

                @Override
                public void showFullScreen(MBridgeIds ids) {
                }
            });
            // Loading starts only after the listener is attached. All results then come back
            // through the callbacks above.
            advancedHandler.load();
        } catch (Exception e) {
            // Any setup exception is printed and swallowed, so mAdView gets no adFail for it and
            // the caller sees no result at all.
            e.printStackTrace();
        }
    }

    /**
     * Requests a classic native ad through MBNativeHandler. The flow mirrors getExpressAd, but
     * there is no exception guard and a tracking listener that only logs is added.
     */
    @Override
    public void getNativeAd(final int sort, final int adInstanceCode, final long requestId, final int width, final String adPlaceReq, final int requestTimes, final int requestPlace) {
        String appId = null;
        String unitId = null;
        // Same placement split as in getExpressAd: the first part is the app id and the second the
        // unit id, and both stay null without an underscore.
        if (!StringUtils.isNull(adPlaceReq) && adPlaceReq.contains("_")) {
            String[] split = adPlaceReq.split("_");
            appId = split[0];
            unitId = split[1];
        }

        // Starts from the SDK's default property map for the ids. The width argument is placed
        // under "ad_num", and video size is fixed at 720 by 480 with video support enabled.
        Map<String, Object> properties = MBNativeHandler.getNativeProperties(appId, unitId);
        properties.put("ad_num", width);
        properties.put("native_video_width", 720);
        properties.put("native_video_height", 480);
        properties.put("videoSupport", true);
        final MBNativeHandler nativeHandler = new MBNativeHandler(properties, mContext);

        // The handler is attached to the MbYoYoAd before loading, so the delivered ad can later
        // drive rendering and tracking through it.
        final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adPlaceReq);
        mbYoYoAd.setMBNativeHandler(nativeHandler);

        SdkInfo sdkInfo = getAdSdkInfo(adPlaceReq, sort, 2, requestPlace);
        mbYoYoAd.setSdkInfo(sdkInfo);

        nativeHandler.setAdListener(new NativeListener.NativeAdListener() {
            @Override
            public void onAdLoaded(List<Campaign> campaigns, int i) {

               // An empty or null campaign list is a failed load.
               if (campaigns == null || campaigns.isEmpty()) {
                   // Calls this listener's own error method directly, so the empty case is logged,
                   // counted as code 4 and reported to mAdView exactly like an SDK error.
                   onAdLoadError("no campaign");
               } else {
                   // Attaches the first non-null campaign and ignores the rest: for [null, c1, c2]
                   // the ad gets c1. If every entry is null, none is attached and the success path
                   // below still runs.
                   for (int j = 0; j < campaigns.size(); j++) {
                       Campaign campaign = campaigns.get(j);
                       if (campaign != null) {
                           mbYoYoAd.setCampaign(campaign);
                           break;
                       }
                   }

                   // Delivery follows the express path: a fresh one-element list, sent to mAdView
                   // with code 11 when isMain is set, otherwise stored in map.
                   mNativeAdList = new ArrayList<>();
                   mNativeAdList.add(mbYoYoAd);
                   if (isMain){
                       LogUtil.e(TAG, "yoyo ad mbridge success main");
                       if (mAdView != null) {
                           sdkInfo.setRequestTimes(requestTimes);
                           mAdView.adSuccess(sdkInfo, adInstanceCode, requestId, mNativeAdList);
                       }
                       addStatistics(sort, 11);
                   }else{
                       // The non-main branch stores the list under the factory's sort field and
                       // skips mAdView and statistics.
                       LogUtil.e(TAG, "yoyo ad mbridge success");
                       ((AdResult) map.get(MbAdFactory.this.sort)).setList(mNativeAdList);
                   }
               }
            }

            @Override
            public void onAdLoadError(String s) {
               LogUtil.e(TAG, "yoyo ad mbridge fail \uff1a" + s);
               addStatistics(sort, 4);
               if (mAdView != null) {
                   // As in the express path, failures are reported with a separately obtained
                   // SdkInfo that has requestTimes set.
                   SdkInfo other = getAdSdkInfo(adPlaceReq, sort, 2, requestPlace);
                   other.setRequestTimes(requestTimes);
                   mAdView.adFail(other, adInstanceCode, requestId, s);
               }
            }

            @Override
            public void onAdClick(Campaign campaign) {
                // Clicks record code 5 and go to both mAdView and the MbYoYoAd, the same order the
                // express listener uses.
                addStatistics(sort, 5);
                if (mAdView != null) {
                    mAdView.onAdClick(sdkInfo, adInstanceCode, requestId, null);
                }
                if (mbYoYoAd != null){
                    mbYoYoAd.setAdClicked(sdkInfo,adInstanceCode,requestId,null);
                }
            }

            @Override
            public void onLoggingImpression(int i) {
               // Impressions record code 3 and update both mAdView and the MbYoYoAd.
               addStatistics(sort, 3);
               if (mAdView != null) {
                   mAdView.adShow(sdkInfo, adInstanceCode, requestId);
               }
               if (mbYoYoAd != null){
                   mbYoYoAd.setAdShow(sdkInfo,adInstanceCode,requestId);
               }
            }

            @Override
            public void onAdFramesLoaded(List<Frame> list) {
            }
        });
        // The tracking callbacks only write download and redirection progress to the log. They
        // report nothing to listeners or statistics.
        nativeHandler.setTrackingListener(new NativeListener.NativeTrackingListener() {
            @Override
            public void onDismissLoading(Campaign campaign) {
            }

            @Override
            public void onDownloadFinish(Campaign campaign) {
                LogUtil.e("pro", "finish---");
            }

            @Override
            public void onDownloadProgress(int i) {
                LogUtil.e("pro", "progress----" + i);
            }

            @Override
            public void onDownloadStart(Campaign campaign) {
                LogUtil.e("pro", "start---");
            }

            @Override
            public void onFinishRedirection(Campaign campaign, String s) {
                LogUtil.e("pro", "onFinishRedirection---" + s);
            }

            @Override
            public boolean onInterceptDefaultLoadingDialog() {
                // Returns false, so the SDK's default loading dialog is not intercepted.
                return false;
            }

            @Override
            public void onRedirectionFailed(Campaign campaign, String s) {
                LogUtil.e("pro", "onRedirectionFailed---");
            }

            @Override
            public void onShowLoading(Campaign campaign) {
            }

            @Override
            public void onStartRedirection(Campaign campaign, String s) {
                LogUtil.e("pro", "onStartRedirection---");
            }
        });
        // Load is the last step, after both listeners are registered.
        nativeHandler.load();
    }

    /**
     * Delegates unchanged to getNativeAd, so both entry points produce identical requests.
     */
    @Override
    public void getNativeAd2(int sort, int adInstanceCode, long requestId, int width, String adPlaceReq, int requestTimes, int requestPlace) {
        getNativeAd(sort, adInstanceCode, requestId, width, adPlaceReq, requestTimes,requestPlace);
    }

    /**
     * Loads and shows a splash ad in one SDK call. Readiness, show, click, failure and dismissal
     * are reported to mAdSplashListener rather than mAdView.
     */
    @Override
    public void getSplashAd(Activity activity, final int sort, final int adInstanceCode, final long requestId, final String adPlaceReq, ViewGroup bottomView, View skipView,
                            double ad_width, boolean isSupportDeepLink, int reTryCount, int requestTimes, int requestPlace) {
        // The load timeout depends on deep-link support: true gives 50000, false gives 30000.
        long timeout = isSupportDeepLink ? 50000L : 30000L;
        String appId = null;
        String unitId = null;
        if (!StringUtils.isNull(adPlaceReq) && adPlaceReq.contains("_")) {
            String[] split = adPlaceReq.split("_");
            appId = split[0];
            unitId = split[1];
        }
        // Start time and requestTimes are stamped before the handler exists, so the measured
        // interval covers handler setup as well as the SDK load.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceReq, sort, 1, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);

        // The handler is built on the activity argument, not on the inherited mContext.
        final MBSplashHandler mbSplashHandler = new MBSplashHandler(activity,appId,unitId);
        mbSplashHandler.setLoadTimeOut(timeout);

        /**
         * registry splashadListener
         */
        mbSplashHandler.setSplashLoadListener(new MBSplashLoadListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds ids, int i) {

                // The end time is stamped first, so even an ad the listener declines carries a
                // completed request interval.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    // When the listener answers false, the method returns before adReady and
                    // statistic code 11. With no listener set, both checks are skipped and the
                    // code is still recorded.
                    if (!mAdSplashListener.adReadyShow(adInstanceCode,sdkInfo)){
                        LogUtil.e(TAG,"getSplashAd \u4e0d\u9700\u8981\u5c55\u793a");
                        return;
                    }
                }

                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(adInstanceCode,sdkInfo);
                }

                addStatistics(sort, 11);
                LogUtil.e(TAG, "onLoadSuccessed" + i);
            }
            @Override
            public void onLoadFailed(MBridgeIds ids, String msg, int i) {
                // Load failures stamp the end time, record code 4 and pass the SDK message through
                // to the listener.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(sort, 4);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(adInstanceCode, sdkInfo, msg);
                }
                LogUtil.e(TAG, "onLoadFailed" + msg + i);
            }

            @Override
            public void isSupportZoomOut(MBridgeIds ids, boolean b) {

            }
        });

        mbSplashHandler.setSplashShowListener(new MBSplashShowListener() {

            /**
             * Splash Ad is clicked
             * @param ids
             */
            @Override
            public void onAdClicked(MBridgeIds ids) {
                // The click is counted on the SdkInfo before the listener is notified, so the
                // listener already sees the updated object.
                addStatistics(sort, 5);
                sdkInfo.adClick();
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(adInstanceCode, sdkInfo);
                }
                LogUtil.e(TAG, "onAdClicked");

            }

            /**
             * Splash Ad is closed or skipped
             * @param ids
             * @param id
             */
            @Override
            public void onDismiss(MBridgeIds ids, int id) {
                // Dismissal, whether closed or skipped, is handed to the inherited splashDismiss
                // with the instance code, placement and sort.
                splashDismiss(adInstanceCode, adPlaceReq, sort);
                LogUtil.e(TAG, "onDismiss" + id);
            }

            /**
             * Splash Ad shows fail
             * @param ids
             * @param msg
             */
            @Override
            public void onShowFailed(MBridgeIds ids, String msg) {
                // Show failures reuse code 4 and adFail, the same as load failures, but leave the
                // request end time from the load untouched.
                addStatistics(sort, 4);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adFail(adInstanceCode, sdkInfo, msg);
                }
                LogUtil.e(TAG, "onShowFailed" + msg);
            }

            @Override
            public void onShowSuccessed(MBridgeIds ids) {
                // A successful show records code 3 and notifies the listener. No MbYoYoAd is
                // involved in the splash path.
                addStatistics(sort, 3);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(adInstanceCode, sdkInfo);
                }
                LogUtil.e(TAG, "onShowSuccessed");
            }

            @Override
            public void onAdTick(MBridgeIds ids, long times) {
                LogUtil.e(TAG, "onAdTick" + times);
            }

            @Override
            public void onZoomOutPlayStart(MBridgeIds ids) {
            }

            @Override
            public void onZoomOutPlayFinish(MBridgeIds ids) {
            }
        });

        // A single call loads and shows with bottomView. There is no separate show step for the
        // caller.
        mbSplashHandler.loadAndShow(bottomView);

    }

    /**
     * Delegates unchanged to getInteraction2.
     */
    @Override
    public void getInteraction(int sort, int adInstanceCode, long requestId, String adPlaceReq, int requestTimes, int from) {
        getInteraction2(sort, adInstanceCode, requestId, adPlaceReq, requestTimes, from);
    }

    /**
     * Requests an interstitial through MBNewInterstitialHandler. Readiness is reported only after
     * resources finish loading, and the ready MbYoYoAd is passed to mAdInteractionListener for
     * showing. The from argument is not read.
     */
    @Override
    public void getInteraction2(int sort, int adInstanceCode, long requestId, String adPlaceReq, int requestTimes, int from) {
        String appId = null;
        String unitId = null;
        // Same placement split as the other request methods: the first two underscore-separated
        // parts become the app id and the unit id.
        if (!StringUtils.isNull(adPlaceReq) && adPlaceReq.contains("_")) {
            String[] split = adPlaceReq.split("_");
            appId = split[0];
            unitId = split[1];
        }
        MBNewInterstitialHandler mhandler = new MBNewInterstitialHandler(mContext, appId, unitId);

        // Uses the two-argument getAdSdkInfo overload, unlike the other request types, which pass
        // a type code and requestPlace.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceReq, sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
            // Statistics in the callbacks use this copy of sort.
            final int callbackPlace = sort;
            final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adPlaceReq);
            mbYoYoAd.setSdkInfo(sdkInfo);
            mbYoYoAd.setMbInterstitalVideoHandler(mhandler);
            mhandler.setInterstitialVideoListener(new NewInterstitialListener() {
                @Override
                public void onAdClicked(MBridgeIds ids) {
                    // A click is counted on the SdkInfo, reported to the listener, recorded as
                    // code 5 and mirrored on the MbYoYoAd.
                    sdkInfo.adClick();
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adClick(sdkInfo, adInstanceCode);
                    }
                    addStatistics(callbackPlace, 5);
                    if (mbYoYoAd != null){
                        mbYoYoAd.setAdClicked(sdkInfo,adInstanceCode,requestId,null);
                    }
                    LogUtil.e(TAG, "onVideoAdClicked");
                }

                @Override
                public void onAdCloseWithNIReward(MBridgeIds ids, RewardInfo rewardInfo) {
                    LogUtil.e(TAG, "onAdCloseWithIVReward");
                    if (null != rewardInfo) {
                        LogUtil.e(TAG, (rewardInfo.isCompleteView()) ? "Video playback/playable is complete." : "Video playback/playable is not complete.");

                        if(rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_NOTSHOWN){
                            LogUtil.e(TAG, "The dialog is not show.");
                        }

                        if(rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCONTINUE){
                            LogUtil.e(TAG, "The dialog's continue button clicked.");
                        }

                        if(rewardInfo.getRewardAlertStatus() == MBridgeConstans.IVREWARDALERT_STATUS_CLICKCANCEL){
                            LogUtil.e(TAG, "The dialog's cancel button clicked.");
                        }
                    }
                }

                @Override
                public void onAdShow(MBridgeIds ids) {
                    // Show marks the MbYoYoAd first, then the listener. No statistic code is
                    // recorded for interstitial shows.
                    if (mbYoYoAd != null){
                        mbYoYoAd.setAdShow(sdkInfo,adInstanceCode,requestId);
                    }
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adShow(sdkInfo, adInstanceCode);
                    }
                    LogUtil.e("sigmob_onADShow");
                    LogUtil.e(TAG,"onAdShow");
                }

                @Override
                public void onEndcardShow(MBridgeIds ids) {
                    LogUtil.e(TAG, "onEndcardShow");
                }

                @Override
                public void onLoadCampaignSuccess(MBridgeIds ids) {
                    LogUtil.e(TAG, "onLoadCampaignSuccess:" + Thread.currentThread());
                }

                @Override
                public void onResourceLoadSuccess(MBridgeIds ids) {
                    // The end time is set before adReady, then code 11 is recorded. The listener
                    // receives the MbYoYoAd, whose handler is used to show.
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adReady(sdkInfo, adInstanceCode,mbYoYoAd);
                    }
                    addStatistics(callbackPlace, 11);
                    LogUtil.e(TAG, "onInterstitialShowSuccess");
                    LogUtil.e(TAG, "onVideoLoadSuccess:" + Thread.currentThread());
                }

                @Override
                public void onResourceLoadFail(MBridgeIds ids, String errorMsg) {
                    // The listener is notified before the end time is stamped, so inside adFail
                    // the SdkInfo does not yet hold this attempt's end time.
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adFail(sdkInfo, adInstanceCode,errorMsg);
                    }
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mbYoYoAd != null){
                        mbYoYoAd.setAdFail(sdkInfo,adInstanceCode,requestId,errorMsg);
                    }
                    LogUtil.e(TAG, "onVideoLoadFail errorMsg:" + errorMsg);
                }

                @Override
                public void onShowFail(MBridgeIds ids, String errorMsg) {
                    // Show failures follow the same order as load failures: listener first, then
                    // end time, then the MbYoYoAd.
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adFail(sdkInfo, adInstanceCode,errorMsg);
                    }
                    sdkInfo.setRequestEndTime(System.currentTimeMillis());
                    if (mbYoYoAd != null){
                        mbYoYoAd.setAdFail(sdkInfo,adInstanceCode,requestId,errorMsg);
                    }
                    LogUtil.e(TAG, "onShowFail="+errorMsg);
                }

                @Override
                public void onVideoComplete(MBridgeIds ids) {
                    LogUtil.e(TAG, "onVideoComplete");
                }

                @Override
                public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {
                    // Close reports dismissal to the listener and the MbYoYoAd before logging the
                    // completion flag read from rewardInfo.
                    if (mAdInteractionListener != null) {
                        mAdInteractionListener.adDismissed(sdkInfo, adInstanceCode);
                    }
                    if (mbYoYoAd != null){
                        mbYoYoAd.setAdDismissed(sdkInfo,adInstanceCode,requestId);
                    }
                    LogUtil.e(TAG, "onAdClose rewardinfo :isCompleteView\uff1a"+rewardInfo.isCompleteView());
                }
            });
            mhandler.playVideoMute(2);
            // 加载广告
            mhandler.load();
    }

    /**
     * Loads a reward video. Completion on close is turned into a reward verification, and success
     * is delivered to mAdRewardVideoListener only for the main request. The admob_ad_sign, title
     * and money arguments are not read.
     */
    @Override
    public void getRewardVideo(int sort, int adInstanceCode, long requestId, String adPlaceReq, String admob_ad_sign, String rewardAdTitle, int rewardAdMoney, int requestTimes, int requestPlace) {
        String appId = null;
        String unitId = null;
        // Same placement split as the other request methods.
        if (!StringUtils.isNull(adPlaceReq) && adPlaceReq.contains("_")) {
            String[] split = adPlaceReq.split("_");
            appId = split[0];
            unitId = split[1];
        }

        MBRewardVideoHandler mbRewardVideoHandler = new MBRewardVideoHandler(mContext,appId,unitId);

        final MbYoYoAd mbYoYoAd = new MbYoYoAd(mContext, adPlaceReq);
        // Start time and requestTimes are stamped before the listener is attached. The end time is
        // set in the load-success and failure callbacks.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceReq, sort, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        mbYoYoAd.setSdkInfo(sdkInfo);
        mbYoYoAd.setMBRewardVideoHandler(mbRewardVideoHandler);
        mbRewardVideoHandler.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onAdShow(MBridgeIds ids) {
                // Show notifies the listener, then the MbYoYoAd. As with interstitials, no
                // statistic is recorded here.
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adShow(sdkInfo, adInstanceCode,requestId);
                }
                LogUtil.e("sigmob_onADShow");
                mbYoYoAd.setAdShow(sdkInfo,adInstanceCode,requestId);
                LogUtil.e(TAG, "onAdShow");
            }

            @Override
            public void onAdClose(MBridgeIds ids, RewardInfo rewardInfo) {

                // A null rewardInfo skips everything in this callback, including the close and
                // dismissal reports.
                if (rewardInfo != null) {
                    if (rewardInfo.isCompleteView()) {// 奖励视频播放完成，给用户奖励
                        // A completed view records code 12 and verifies the reward with an empty
                        // list on both the listener and the MbYoYoAd. An incomplete view skips
                        // verification but is still closed below.
                        addStatistics(sort, 12);
                        if (mAdRewardVideoListener != null) {
                            mAdRewardVideoListener.adRewardVerify(sdkInfo, adInstanceCode,requestId,new ArrayList());
                        }
                        if (mbYoYoAd != null){
                            mbYoYoAd.setRewardVerify(sdkInfo,adInstanceCode,requestId);
                        }
                    }
                    LogUtil.e("sigmob_onADClose");
                    // Close and dismissal are reported whether or not the view completed.
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adClose(sdkInfo, adInstanceCode,requestId);
                    }
                    mbYoYoAd.setAdDismissed(sdkInfo, adInstanceCode,requestId);
                    LogUtil.e(TAG, "onAdClose rewardinfo :RewardName:"+rewardInfo.getRewardName()+
                            "RewardAmout:"+rewardInfo.getRewardAmount()+" isCompleteView\uff1a"+rewardInfo.isCompleteView());
                }
            }

            @Override
            public void onEndcardShow(MBridgeIds ids) {
                LogUtil.e(TAG, "onEndcardShow : " + requestId);
            }

            @Override
            public void onVideoComplete(MBridgeIds ids) {
                // The reward is reported once, on the close of a completed view.
                LogUtil.e(TAG, "onVideoComplete : " + requestId);
            }

            @Override
            public void onLoadSuccess(MBridgeIds ids) {
                LogUtil.e(TAG, "onLoadSuccess: " + requestId);
            }

            @Override
            public void onVideoLoadSuccess(MBridgeIds ids) {
                // Every load success stamps the end time and records code 11. Only when isMain is
                // set is the ad passed on through adSuccess.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(sort, 11);
                if (isMain){
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adSuccess(sdkInfo, adInstanceCode,requestId,mbYoYoAd);
                    }
                }
                LogUtil.e(TAG, "onVideoLoadSuccess: " + requestId);
            }

            @Override
            public void onVideoLoadFail(MBridgeIds ids, String s) {
                // The listener gets the failure before the end time is stamped and before the
                // MbYoYoAd is marked failed.
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, adInstanceCode,requestId,s);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                mbYoYoAd.setAdFail(sdkInfo,adInstanceCode,requestId,s);
                LogUtil.e(TAG, "onVideoLoadFail errorMsg:" + s);
            }

            @Override
            public void onShowFail(MBridgeIds ids, String s) {
                // Show failures follow the same order and calls as load failures.
                LogUtil.e("onError " + s);

                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, adInstanceCode,requestId,s);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                mbYoYoAd.setAdFail(sdkInfo,adInstanceCode,requestId,s);
                LogUtil.e(TAG, "onShowFail="+s);
            }

            @Override
            public void onVideoAdClicked(MBridgeIds ids) {
                // The click counter is updated first, so the listener and the MbYoYoAd both see
                // the incremented SdkInfo, and code 5 is recorded between them.
                sdkInfo.adClick();
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClick(sdkInfo, adInstanceCode,requestId);
                }
                addStatistics(sort, 5);
                mbYoYoAd.setAdClicked(sdkInfo,adInstanceCode,requestId,null);
                LogUtil.e(TAG, "onVideoAdClicked : " + requestId);
            }
        });
        // The reward-plus and mute settings are applied before load, the final call of the method.
        mbRewardVideoHandler.setRewardPlus(true);
        mbRewardVideoHandler.playVideoMute(2);
        //加载广告
        mbRewardVideoHandler.load();
    }

    /**
     * Reports an empty version string instead of querying the SDK.
     */
    @Override
    public String getSdkVersion() {
        return "";
    }

    /**
     * Returns the MBRIDGE source constant defined above.
     */
    @Override
    public String getSource() {
        return SOURCE_MBRIDGE;
    }

}
