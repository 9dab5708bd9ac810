/*
 * Adapts the Sigmob Wind SDK to the ad factory contract inherited from EmptyAdFactory, covering
 * interstitial, splash, native and reward video ads. Each get method builds an SdkInfo for the
 * request. Once its checks pass, it stamps the start time, creates the SDK request and ad object,
 * attaches a listener and then calls loadAd. The SDK callbacks stamp the end time, record
 * statistics codes through addStatistics and forward each event to the matching listener inherited
 * from the base class. Interstitial and reward events also go to a SigmobYoYoAd wrapper that
 * shares the same SdkInfo. Interstitial and reward requests fail at once unless mContext is an
 * Activity.
 */
package com.vallaria.ad.sigmob;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.interstitial.WindInterstitialAd;
import com.sigmob.windad.interstitial.WindInterstitialAdListener;
import com.sigmob.windad.interstitial.WindInterstitialAdRequest;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-request state except the splash ad. Interstitial, native and reward requests keep
 * everything in locals captured by their anonymous listeners, so several of those requests can be
 * in flight at once.
 */
public class SigmobFactory extends EmptyAdFactory {


    public static final String SOURCE_SIGMOB = "SIGMOB";
    /**
     * Replaced on every getSplashAd call. The load-success callback reads this field rather than a
     * local, so it shows whichever splash ad was stored last.
     */
    private WindSplashAD mWindSplashAD;

    public SigmobFactory(Context context) {
        super(context);
    }

    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int sort) {
        // Delegates unchanged, so both entry points share one code path and one set of callbacks.
        getInteraction2(position, requestCode, requestId, adPlaceId, requestTimes, sort);
    }

    /**
     * 插屏
     *
     * @param position    广告编码
     * @param requestCode 自定义编码
     * @param adPlaceId   渠道广告位编码
     */
    @Override
    public void getInteraction2(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int sort) {
        //sdk请求统计
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, sort);
        // The Activity check runs before the start time is stamped. In this branch the failure is
        // reported synchronously, with no SDK request and no request timing on the SdkInfo.
        if (!(mContext instanceof Activity)) {
            if (mAdInteractionListener != null) {
                mAdInteractionListener.adFail(sdkInfo, requestCode, "must in activity");
            }
            return;
        }
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // The two extra request arguments are passed as null, so only the placement id drives the
        // request.
        WindInterstitialAdRequest auctionRequest = new WindInterstitialAdRequest(adPlaceId, null, null);
        WindInterstitialAd windInterstitialAd = new WindInterstitialAd(auctionRequest);

        // The wrapper is created before loading so that every callback, including failures, can
        // report to it. The SDK ad object is attached to it only on a successful load.
        SigmobYoYoAd interstitialYoYoAd = new SigmobYoYoAd(mContext, adPlaceId);
        interstitialYoYoAd.setSdkInfo(sdkInfo);

        // The listener must be set before loadAd is called at the end of this method, or early
        // callbacks would have nowhere to go.
        windInterstitialAd.setWindInterstitialAdListener(new WindInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdInteractionListener != null) {
                    // The SDK ad is attached to the wrapper only when a listener exists. Without
                    // one, the wrapper never receives the loaded ad.
                    interstitialYoYoAd.setWindInterstitialAd(windInterstitialAd);
                    mAdInteractionListener.adReady(sdkInfo, requestCode, interstitialYoYoAd);
                }

                // The load-success code 11 is recorded whether or not a listener is registered.
                addStatistics(position, 11);
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                //全屏视频素材缓存成功
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                // In each failure callback the outer listener is called before the end time is
                // stamped, and the wrapper is called after it.
                LogUtil.e("onError " + "插屏广告数据返回失败");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告数据返回失败");
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                interstitialYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "插屏广告数据返回失败");
            }

            @Override
            public void onInterstitialAdLoadError(WindAdError error, String s) {
                LogUtil.e("onError " + "插屏广告加载错误");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告加载错误");
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                interstitialYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "插屏广告加载错误");
            }

            @Override
            public void onInterstitialAdPlayStart(String s) {
                if (interstitialYoYoAd != null) {
                    interstitialYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                }
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adShow(sdkInfo, requestCode);
                }

                LogUtil.e("sigmob_" + "onADShow");
            }

            @Override
            public void onInterstitialAdPlayEnd(String s) {
                //视频播放完成
            }

            // A play error takes the same adFail path as a load error, so one request can report
            // adShow and later adFail.
            @Override
            public void onInterstitialAdPlayError(WindAdError error, String s) {
                LogUtil.e("onError " + "插屏广告播放错误");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adFail(sdkInfo, requestCode, "插屏广告播放错误");
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                interstitialYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "插屏广告播放错误");
            }

            @Override
            public void onInterstitialAdClicked(String s) {
                // The click is marked on the shared SdkInfo first, so the listener and the wrapper
                // both receive the updated object.
                sdkInfo.adClick();
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adClick(sdkInfo, requestCode);
                }
                addStatistics(position, 5);
                interstitialYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                // Closing reports dismissal to both the listener and the wrapper. No statistics
                // code is recorded here, unlike the reward close.
                LogUtil.e("sigmob_" + "onADClose");
                if (mAdInteractionListener != null) {
                    mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                }
                interstitialYoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }
        });
        // Starts the asynchronous load, and all outcomes arrive through the listener above. This
        // method returns nothing.
        windInterstitialAd.loadAd();
    }

    @Override
    public void getSplashAd(Activity activity, int position, int requestCode, long timeOut, String adPlaceId, ViewGroup adsParent, View skipView, double requestWidth, boolean longTimeOut, int limitAge, int requestTimes, int sort) {
        //sdk请求统计
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 1, sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        WindSplashAdRequest auctionRequest = new WindSplashAdRequest(adPlaceId, null, null);
        auctionRequest.setDisableAutoHideAd(true);
        // The fetch delay depends only on longTimeOut. For example, true gives 5 and false gives
        // 3, while the timeOut argument is not consulted.
        auctionRequest.setFetchDelay(longTimeOut ? 5 : 3);
        // The splash ad is stored in the field before loadAd, because onSplashAdLoadSuccess reads
        // the field to show it.
        mWindSplashAD = new WindSplashAD(auctionRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdShow(String s) {
                LogUtil.e("onSplashAdShow s = " + s);
                addStatistics(position, 3);
                if (mAdSplashListener != null) {
                    mAdSplashListener.adShow(requestCode, sdkInfo);
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String s) {
                LogUtil.e("onSplashAdSuccessLoad");
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdSplashListener != null) {
                    mAdSplashListener.adReady(requestCode, sdkInfo);
                }

                // When the listener's adReadyShow returns false, the method returns before code 11
                // is recorded and before show, leaving display to the caller. When no listener is
                // registered, the ad is shown at once.
                if (mAdSplashListener != null && !mAdSplashListener.adReadyShow(requestCode, sdkInfo)) {//等待外部调用showSplash
                    return;
                }
                addStatistics(position, 11);
                if (mWindSplashAD != null) {
                    // The container comes from this call's adsParent argument, captured by the
                    // callback.
                    mWindSplashAD.show(adsParent);
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError e, String s) {
                LogUtil.e("onSplashAdShowError s = " + s);
                // A show error records the same code 4 as a load failure, but it ends the splash
                // through splashDismiss rather than adFail. It does so only when a listener is
                // registered.
                addStatistics(position, 4);
                if (mAdSplashListener != null) {
                    //sigmob展示失败
                    splashDismiss(requestCode, adPlaceId, position);
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String s) {
                LogUtil.e("onSplashAdFailToLoad s = " + s);
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdSplashListener != null) {
                    // The failure text is the SDK error's string form, or a fixed fallback when
                    // the SDK passes a null error.
                    mAdSplashListener.adFail(requestCode, sdkInfo, error != null ? error.toString() : "onSplashAdFailToLoad");
                }

            }

            @Override
            public void onSplashAdClick(String s) {
                LogUtil.e("onSplashAdClick s = " + s);
                addStatistics(position, 5);
                sdkInfo.adClick();
                if (mAdSplashListener != null) {
                    mAdSplashListener.adClick(requestCode, sdkInfo);
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                LogUtil.e("onSplashAdClose s = " + s);
                // Unlike the skip and show-error paths, a close calls splashDismiss without first
                // checking for a listener.
                splashDismiss(requestCode, adPlaceId, position);

            }

            @Override
            public void onSplashAdSkip(String s) {
                LogUtil.e("onSplashAdSkip s = " + s);
                addStatistics(position, 6);
                if (mAdSplashListener != null) {
                    splashDismiss(requestCode, adPlaceId, position);
                }
            }
        });
        // Loading starts only after the ad and its listener are fully built.
        mWindSplashAD.loadAd();
    }

    @Override
    public void getNativeAd(int position, int requestCode, long requestId, int requestCount, String adPlaceId, int requestTimes, int sort) {
        //sdk请求统计
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, sort);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // requestCount sets how many native ads are asked for in a single load.
        WindNativeAdRequest request = new WindNativeAdRequest(adPlaceId, null, requestCount, null);
        WindNativeUnifiedAd nativeUnifiedAd = new WindNativeUnifiedAd(request);
        nativeUnifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // A null or empty list is a failed load.
                if (list == null || list.isEmpty()) {
                    // This resolves to the load listener's own onAdError, so an empty result takes
                    // the failure path: it stamps the end time a second time, records code 4 and
                    // calls mAdView.adFail with the SDK message.
                    onAdError(null, s);
                } else {
                    int size = list.size();
                    // One wrapper per returned item, in SDK order, all sharing one SdkInfo. For
                    // example, three items give three wrappers, and a click on any of them marks
                    // the same SdkInfo.
                    List<YoYoAd> list1 = new ArrayList<>(size);

                    for (WindNativeAdData nativeData : list) {
                        SigmobYoYoAd yoYoAd = new SigmobYoYoAd(mContext, adPlaceId);
                        yoYoAd.setSdkInfo(sdkInfo);
                        yoYoAd.setNativeADData(nativeData, new NativeADEventListener() {
                            @Override
                            public void onAdError(WindAdError windAdError) {

                            }

                            @Override
                            public void onAdClicked() {
                                // Native clicks use the click code 5, as elsewhere, and exposures
                                // code 8.
                                addStatistics(position, 5);
                                sdkInfo.adClick();
                                if (mAdView != null) {
                                    mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                                }
                            }

                            @Override
                            public void onAdExposed() {
                                // Exposure statistics and adShow are reported per wrapper, so each
                                // item shown fires its own exposure.
                                addStatistics(position, 8);
                                if (mAdView != null) {
                                    mAdView.adShow(sdkInfo, requestCode, requestId);
                                }
                            }

                            @Override
                            public void onAdDetailShow() {

                            }

                            @Override
                            public void onAdDetailDismiss() {

                            }
                        });
                        list1.add(yoYoAd);
                    }
                    // isMain is inherited state. When it is true, the list goes straight to
                    // mAdView. Otherwise it is stored for later use.
                    if (isMain) {
                        if (mAdView != null) {
                            mAdView.adSuccess(sdkInfo, requestCode, requestId, list1);
                        }
                    } else {
                        ((AdResult) map.get(SigmobFactory.this.sort)).setList(list1);
                    }
                }
            }

            @Override
            public void onAdError(WindAdError windAdError, String s) {
                // 信息流广告加载失败

                LogUtil.e("getExpressAd onError");
                // Covers both SDK errors and the empty-list case above. In the empty case
                // windAdError is null and only the message s is forwarded.
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdView != null) {
                    mAdView.adFail(sdkInfo, requestCode, requestId, s);
                }
            }
        });
        // The load is asynchronous, and the wrappers exist only once onAdLoad delivers data.
        nativeUnifiedAd.loadAd();
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String userId, String options, int limitAge, int requestTimes, int sort) {
        //sdk请求统计
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, sort);
        if (!(mContext instanceof Activity)) {
            if (mAdRewardVideoListener != null) {
                mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "must in activity");
            }
            return;
        }
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // userId is passed into the SDK request. The options and limitAge arguments are not used
        // in building it.
        WindRewardAdRequest request = new WindRewardAdRequest(adPlaceId, userId, null);
        WindRewardVideoAd windRewardedVideoAd = new WindRewardVideoAd(request);

        com.vallaria.ad.sigmob.SigmobYoYoAd rewardVideoYoYoAd = new com.vallaria.ad.sigmob.SigmobYoYoAd(mContext, adPlaceId);
        rewardVideoYoYoAd.setSdkInfo(sdkInfo);

        windRewardedVideoAd.setWindRewardVideoAdListener(new WindRewardVideoAdListener() {
            // The flag belongs to this one listener, so every reward request has its own. It is
            // set by onRewardAdRewarded and read only when the ad closes.
            private boolean mRewarded;

            @Override
            public void onRewardAdLoadSuccess(String s) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (mAdRewardVideoListener != null) {
                    // As with interstitials, the loaded SDK ad reaches the wrapper only when a
                    // reward listener is registered.
                    rewardVideoYoYoAd.setWindRewardedVideoAd(windRewardedVideoAd);
                    mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, rewardVideoYoYoAd);
                }
                addStatistics(position, 11);
            }

            @Override
            public void onRewardAdPreLoadSuccess(String s) {//全屏视频缓存成功
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
                LogUtil.e("onError " + s);
                if (mAdRewardVideoListener != null) {
                    // Unlike the other failure paths, a preload failure forwards the SDK's own
                    // message rather than a fixed text.
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, s);
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                rewardVideoYoYoAd.setAdFail(sdkInfo, requestCode, requestId, s);
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String s) {
                LogUtil.e("onError " + "激励视频广告加载错误");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "激励视频广告加载错误");
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                rewardVideoYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "激励视频广告加载错误");
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                }
                LogUtil.e("sigmob_" + "onADShow");
                rewardVideoYoYoAd.setAdShow(sdkInfo, requestCode, requestId);
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                //视频播放完成奖励回调
                mRewarded = true;
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String s) {
                LogUtil.e("onError " + "激励视频广告播放错误");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "激励视频广告播放错误");
                }
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                rewardVideoYoYoAd.setAdFail(sdkInfo, requestCode, requestId, "激励视频广告播放错误");
            }

            @Override
            public void onRewardAdClicked(String s) {
                sdkInfo.adClick();
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                }
                addStatistics(position, 5);
                rewardVideoYoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onRewardAdClosed(String s) {
                // Code 12 is recorded on every close, before any reward handling.
                addStatistics(position, 12);
                //判断是否需要发奖
                if (mRewarded) {
                    if (mAdRewardVideoListener != null) {
                        mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, new ArrayList<>());
                    }
                    if (rewardVideoYoYoAd != null) {
                        rewardVideoYoYoAd.setRewardVerify(sdkInfo, requestCode, requestId);
                    }
                }
                LogUtil.e("sigmob_" + "onADClose");
                if (mAdRewardVideoListener != null) {
                    mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                }
                rewardVideoYoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }
        });
        // Loading starts last, once the wrapper and the listener with its reward flag are in
        // place.
        windRewardedVideoAd.loadAd();
    }

    @Override
    public String getSdkVersion() {
        // Reports the version that the linked Wind SDK returns at runtime, not a value stored in
        // this class.
        return WindAds.getVersion();
    }

    /**
     * 渠道名
     *
     * @return 渠道名
     */
    @Override
    public String getSource() {
        // Returns the fixed source tag, which other code can read from the public constant without
        // an instance.
        return SOURCE_SIGMOB;
    }
}
