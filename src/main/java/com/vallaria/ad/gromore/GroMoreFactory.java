/*
 * Serves reward videos, interstitials and express native ads from GroMore for a place id. The
 * other kinds fall back to EmptyAdFactory's immediate fail, while getInteraction2 reaches the
 * interstitial path through the inherited forward. Each request builds one SdkInfo stamped with
 * the start time and the attempt count, registers the SDK listeners, then loads; the load callback
 * stamps the end time, stores the loaded SDK object in a GroMoreYoYoAd and hands that ad to the
 * app's listener. A show or click is reported three ways: a statistic through addStatistics, the
 * listener set on the factory, and the callbacks added to the GroMoreYoYoAd. The listener fields
 * are read when each callback fires, not when the request starts.
 */
package com.vallaria.ad.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.confusion.EmptyAdFactory;
import com.vallaria.ad.main.YoYoAd;
import com.vallaria.ad.utils.ActivityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * GroMore ads: the place id is a GroMore ad unit, which GroMore serves with the custom adapters
 * that the ad config names for it (the vivo ones among them).
 */
public class GroMoreFactory extends EmptyAdFactory {
    public static final String SOURCE_GROMORE = "GROMORE";

    public GroMoreFactory(Context context) {
        super(context);
    }

    /**
     * GroMore's reward and interstitial ads are built with an Activity: the factory's context when
     * it is one, else the current activity from ActivityManager.
     */
    private Activity activity() {
        return mContext instanceof Activity ? (Activity) mContext : ActivityManager.getInstance().getCurrentActivity();
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String userId, String options, int limitAge,
                               int requestTimes, int requestPlace) {
        // Ad type 6 here. The one SdkInfo object goes to the ad, to every callback and to the
        // listener, so the times set here and each adClick are seen by all of them.
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 6, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        GMRewardAd rewardAd = new GMRewardAd(activity(), adPlaceId);
        GroMoreYoYoAd yoYoAd = new GroMoreYoYoAd(mContext, adPlaceId);
        yoYoAd.setSdkInfo(sdkInfo);
        // The event listener is set before loadAd starts, so it is already in place for anything
        // the loaded ad later reports.
        rewardAd.setRewardAdListener(new GMRewardAd.GMRewardedAdListener() {
            // Per request: set by onRewardVerify and read on close, and a later verify overwrites
            // an earlier one.
            private boolean rewarded;

            @Override
            public void onRewardedAdShow() {
                addStatistics(position, 3);
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adShow(sdkInfo, requestCode, requestId);
                yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
            }

            @Override
            public void onRewardClick() {
                sdkInfo.adClick();
                addStatistics(position, 5);
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClick(sdkInfo, requestCode, requestId);
                yoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onRewardVerify(RewardItem item) {
                // A null item or a false rewardVerify leaves the request unrewarded.
                rewarded = item != null && item.rewardVerify();
            }

            @Override
            public void onRewardedAdClosed() {
                addStatistics(position, 12);
                // The reward is reported before the close, so a listener sees adRewardVerify and
                // then adClose; with no verified reward, only the close goes out.
                if (rewarded) {
                    if (mAdRewardVideoListener != null) mAdRewardVideoListener.adRewardVerify(sdkInfo, requestCode, requestId, new ArrayList<>());
                    yoYoAd.setRewardVerify(sdkInfo, requestCode, requestId);
                }
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adClose(sdkInfo, requestCode, requestId);
                yoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                // Goes only to the ad's callbacks; the factory's listener and the statistics hear
                // nothing of it.
                yoYoAd.setAdFail(sdkInfo, requestCode, requestId, "video error");
            }
        });
        rewardAd.loadAd(new GMAdSlotRewardVideo(), new GMRewardAd.GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // The ad is stored before adSuccess, so a listener that calls show at once finds
                // isValid true and the ad ready to display.
                yoYoAd.setRewardAd(rewardAd);
                addStatistics(position, 11);
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adSuccess(sdkInfo, requestCode, requestId, yoYoAd);
            }

            @Override
            public void onRewardVideoLoadFail(GMCustomAdError error) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                // String.valueOf gives the error's toString, or "null" for a null error.
                if (mAdRewardVideoListener != null) mAdRewardVideoListener.adFail(sdkInfo, requestCode, requestId, String.valueOf(error));
            }
        });
    }

    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 5, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // Built like the reward ad, with the same Activity fallback.
        GMInterstitialAd interstitialAd = new GMInterstitialAd(activity(), adPlaceId);
        GroMoreYoYoAd yoYoAd = new GroMoreYoYoAd(mContext, adPlaceId);
        yoYoAd.setSdkInfo(sdkInfo);
        interstitialAd.setAdInterstitialListener(new GMInterstitialAd.GMInterstitialAdListener() {
            @Override
            public void onInterstitialShow() {
                addStatistics(position, 3);
                if (mAdInteractionListener != null) mAdInteractionListener.adShow(sdkInfo, requestCode);
                yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
            }

            @Override
            public void onInterstitialAdClick() {
                sdkInfo.adClick();
                addStatistics(position, 5);
                if (mAdInteractionListener != null) mAdInteractionListener.adClick(sdkInfo, requestCode);
                yoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
            }

            @Override
            public void onInterstitialClosed() {
                // The close sends no statistic, unlike the reward video's close.
                if (mAdInteractionListener != null) mAdInteractionListener.adDismissed(sdkInfo, requestCode);
                yoYoAd.setAdDismissed(sdkInfo, requestCode, requestId);
            }
        });
        interstitialAd.loadAd(new GMAdSlotInterstitial(), new GMInterstitialAd.GMInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // Stored before adReady, for the same reason as the reward ad.
                yoYoAd.setInterstitialAd(interstitialAd);
                addStatistics(position, 11);
                if (mAdInteractionListener != null) mAdInteractionListener.adReady(sdkInfo, requestCode, yoYoAd);
            }

            @Override
            public void onInterstitialLoadFail(GMCustomAdError error) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdInteractionListener != null) mAdInteractionListener.adFail(sdkInfo, requestCode, String.valueOf(error));
            }
        });
    }

    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int adNum, int viewSize, int requestTimes, int requestPlace) {
        SdkInfo sdkInfo = getAdSdkInfo(adPlaceId, position, 2, requestPlace);
        sdkInfo.setRequestStartTime(System.currentTimeMillis());
        sdkInfo.setRequestTimes(requestTimes);
        // The GMUnifiedNativeAd is not kept by the factory; only the loaded GMNativeAd objects
        // live on, inside their GroMoreYoYoAd wrappers.
        new GMUnifiedNativeAd(mContext, adPlaceId).loadAd(new GMAdSlotNative(viewSize, 0), new GMUnifiedNativeAd.GMNativeAdLoadCallback() {
            @Override
            public void onAdLoaded(List<GMNativeAd> ads) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                // An empty list becomes a fail with code -1 and "no ad", which sets the end time
                // again, sends the fail statistic and reports adFail to mAdView.
                if (ads.isEmpty()) {
                    onAdLoadedFail(new GMCustomAdError(-1, "no ad"));
                    return;
                }
                List<YoYoAd> list = new ArrayList<>();
                // Each loaded ad gets its own GroMoreYoYoAd and listener, but all share one
                // SdkInfo, so adClick from any of them lands on the same object.
                for (GMNativeAd ad : ads) {
                    GroMoreYoYoAd yoYoAd = new GroMoreYoYoAd(mContext, adPlaceId);
                    yoYoAd.setSdkInfo(sdkInfo);
                    yoYoAd.setNativeAd(ad);
                    ad.setNativeAdListener(new GMNativeAd.GMNativeExpressAdListener() {
                        @Override
                        public void onAdClick() {
                            sdkInfo.adClick();
                            addStatistics(position, 5);
                            if (mAdView != null) mAdView.onAdClick(sdkInfo, requestCode, requestId, null);
                            yoYoAd.setAdClicked(sdkInfo, requestCode, requestId, null);
                        }

                        @Override
                        public void onAdShow() {
                            addStatistics(position, 3);
                            if (mAdView != null) mAdView.adShow(sdkInfo, requestCode, requestId);
                            yoYoAd.setAdShow(sdkInfo, requestCode, requestId);
                        }
                    });
                    list.add(yoYoAd);
                }
                // The load statistic and adSuccess go out once for the whole list, not per ad; for
                // example, three ads loaded give one statistic and one list of three.
                addStatistics(position, 11);
                if (mAdView != null) mAdView.adSuccess(sdkInfo, requestCode, requestId, list);
            }

            @Override
            public void onAdLoadedFail(GMCustomAdError error) {
                sdkInfo.setRequestEndTime(System.currentTimeMillis());
                addStatistics(position, 4);
                if (mAdView != null) mAdView.adFail(sdkInfo, requestCode, requestId, String.valueOf(error));
            }
        });
    }

    @Override
    public String getSource() {
        return SOURCE_GROMORE;
    }
}
