/*
 * Each request makes its own SdkInfo, stamps its start time and try count, loads through a fresh
 * TTAdNative and answers on Pangle's callbacks. Failure, load and later ad events go first to the
 * factory's listener, if set, then to the ToutiaoYoYoAd wrappers through their set* methods. The
 * SdkInfo made for a request is shared by every wrapper it yields, and addStatistics records a
 * numbered event for the position at each step. Requests it does not override go to
 * EmptyAdFactory.
 */
package com.vallaria.ad.toutiao;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pangle ("TouTiao") ads: template ads for the app's views and reward videos, each wrapped in a
 * ToutiaoYoYoAd. Pangle serves no other kind here.
 */
public class TouTiaoFactory extends EmptyAdFactory {
    public static final String SOURCE_TOUTIAO = "TOU_TIAO";
    private static final String TAG = "TouTiaoFactory";

    public TouTiaoFactory(Context context) {
        super(context);
    }

    private TTAdNative adNative() {
        // A new TTAdNative on mContext for each call; nothing is kept between requests.
        return TTAdSdk.getAdManager().createAdNative(mContext);
    }

    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int adNum, int viewSize, int requestTimes, int requestPlace) {
        // One SdkInfo per request, shared by every ad it yields, so its adClick() is called for a
        // click on any of them.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // Asks for at least one ad, with width viewSize and height 0: adNum 0 asks for 1, adNum 3
        // asks for 3.
        AdSlot slot = new AdSlot.Builder().setCodeId(adPlaceId).setAdCount(Math.max(1, adNum)).setExpressViewAcceptedSize(viewSize, 0).build();
        adNative().loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                // A failure reaches only the factory's listener, as no wrapper exists yet.
                if (mAdView != null) mAdView.adFail(sdkInfo, requestCode, requestId, code + ": " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                if (ads == null || ads.isEmpty()) {
                    // An empty or null load goes through onError, so the listener hears failure
                    // "-1: no ad" rather than an empty success.
                    onError(-1, "no ad");
                    return;
                }
                List<YoYoAd> list = new ArrayList<>();
                for (TTNativeExpressAd ad : ads) {
                    ToutiaoYoYoAd yoYoAd = new ToutiaoYoYoAd(ad, adPlaceId);
                    yoYoAd.setSdkInfo(sdkInfo);
                    // The listener is set before the list goes out, so render, show and click
                    // events that come later reach both the factory's listener and this wrapper.
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            sdkInfo.adClick();
                            addStatistics(position, 5);
                            // The factory's listener hears first, then the wrapper's own
                            // callbacks.
                            if (mAdView != null) mAdView.onAdClick(sdkInfo, requestCode, requestId, view);
                            yoYoAd.setAdClicked(sdkInfo, requestCode, requestId, view);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            addStatistics(position, 3);
                            if (mAdView != null) mAdView.adShow(sdkInfo, requestCode, requestId);
                            yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            LogUtil.e(TAG, "render fail " + code + " " + message);
                            // A render failure goes to the wrapper only; mAdView has already had
                            // adSuccess for the whole list.
                            yoYoAd.setAdFail(sdkInfo, requestCode, requestId, message);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtil.d(TAG, "render success");
                        }
                    });
                    list.add(yoYoAd);
                }
                // Statistics and adSuccess come once for the whole list, not once per ad.
                addStatistics(position, 11);
                if (mAdView != null) mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
            }
        });
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String userId, String options, int limitAge,
                               int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        adNative().loadRewardVideoAd(new AdSlot.Builder().setCodeId(adPlaceId).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, code + ": " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                ToutiaoYoYoAd yoYoAd = new ToutiaoYoYoAd(ad, adPlaceId);
                yoYoAd.setSdkInfo(sdkInfo);
                // The interaction listener is set before adSuccess, so the app never holds an ad
                // without it.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // One per loaded ad: holds the last verify answer until the ad closes.
                    private boolean rewarded;

                    @Override
                    public void onAdShow() {
                        addStatistics(position, 3);
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                        yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        sdkInfo.adClick();
                        addStatistics(position, 5);
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                        yoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // Only stored here; the reward is reported on close.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error goes to both the factory's listener and the wrapper as
                        // a failure with message "video error".
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, "video error");
                        yoYoAd.setAdFail(sdkInfo, requestCode, requestId, "video error");
                    }

                    @Override
                    public void onAdClose() {
                        addStatistics(position, 12);
                        // On close, a verified reward goes out first, as adRewardVerify and then
                        // the wrapper's setRewardVerify, and only then adClose. An unverified
                        // close sends only the close events.
                        if (rewarded) {
                            if (mAdRewardVideoListener != null) mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, new ArrayList<>());
                            yoYoAd.setRewardVerify(sdkInfo, requestCode, requestId);
                        }
                        if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                        yoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
                    }
                });
                // Success is reported on load, without waiting for onRewardVideoCached.
                addStatistics(position, 11);
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, yoYoAd);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    public String getSdkVersion() {
        return TTAdSdk.getAdManager().getSDKVersion();
    }

    @Override
    public String getSource() {
        return SOURCE_TOUTIAO;
    }
}
