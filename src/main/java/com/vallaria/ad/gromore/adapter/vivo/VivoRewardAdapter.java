/*
 * Loads and shows vivo rewarded video ads for GroMore's custom reward adapter contract. load
 * checks the ROM and config, then builds the vivo object from the slot id with the given context
 * and two listeners. One listener handles the ad lifecycle and reward, the other handles video
 * playback, and each forwards to the matching call* methods. The object is kept in a field that
 * receiveBidResult and showAd use. A ready event reports success, and carries a price when the
 * bidding type is 1.
 */
package com.vallaria.ad.gromore.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.vivo.mobilead.unified.c.b;
import com.vivo.mobilead.unified.reward.a;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.Map;

/**
 * 自定义激励视频adapter
 */
public class VivoRewardAdapter extends GMCustomRewardAdapter {

    /**
     * Null until load passes its checks; a later successful load replaces it.
     */
    private a vivoRewardVideoAd;

    /**
     * True only when getBiddingType() returns 1, which makes onAdReady report a price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotRewardVideo adSlotRewardVideo, GMCustomServiceConfig serviceConfig) {

        // When RomUtils.isVivo() is false the load fails at once with code 0 and no vivo object is created.
        // Later bid results and showAd then do nothing.
        if(!RomUtils.isVivo()){
            callLoadFail(new GMCustomAdError(0,"非vivo手机不请求vivo广告"));
            LogUtil.d(VivoAdapterConfig.TAG, "Reward 非vivo手机不请求vivo广告");
            return;
        }

        // Unlike the interstitial and native adapters, this one passes the context through without
        // any Activity check.
        if(serviceConfig != null && adSlotRewardVideo != null){

            LogUtil.d(VivoAdapterConfig.TAG, "Reward load adid = " + serviceConfig.getADNNetworkSlotId());

            com.vivo.mobilead.unified.c.a.a_2 adparams = new com.vivo.mobilead.unified.c.a.a_2(serviceConfig.getADNNetworkSlotId());

            vivoRewardVideoAd = new a(context, adparams.o(), new com.vivo.mobilead.unified.reward.b() {
                @Override
                public void onAdClick() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onAdClick");
                    VivoRewardAdapter.this.callRewardClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onAdClose");
                    VivoRewardAdapter.this.callRewardedAdClosed();
                }

                @Override
                public void onAdFailed(com.vivo.mobilead.unified.c.b adError) {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onAdFailed " + adError);
                    // A null error still fails the load, with code 0 and a fixed message.
                    if(adError != null) {
                        VivoRewardAdapter.this.callLoadFail(new GMCustomAdError(adError.a(), adError.b()));
                    }else{
                        VivoRewardAdapter.this.callLoadFail(new GMCustomAdError(0, "未知"));
                    }
                }

                @Override
                public void onAdReady() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onAdReady");

                    if (isClientBidding()) {

                        // The field is read at callback time, and the price is 0 if it is still
                        // null.
                        double price = vivoRewardVideoAd != null ? vivoRewardVideoAd.a() : 0;
                        VivoRewardAdapter.this.callLoadSuccess(price);

                    } else {
                        VivoRewardAdapter.this.callLoadSuccess();
                    }
                }

                @Override
                public void onAdShow() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onAdShow");
                    VivoRewardAdapter.this.callRewardedAdShow();
                }

                @Override
                public void onRewardVerify() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onRewardVerify");

                    // The reward is always reported as verified, with amount 0, an empty name and
                    // no custom data, because the vivo callback has no parameters to take these
                    // from.
                    RewardItem item = new RewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return true;
                        }

                        @Override
                        public float getAmount() {
                            return 0;
                        }

                        @Override
                        public String getRewardName() {
                            return "";
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            return null;
                        }
                    };
                    VivoRewardAdapter.this.callRewardVerify(item);
                }
            });

            // The playback listener is attached right after construction and before b() is called
            // on the object.
            vivoRewardVideoAd.e(new com.vivo.mobilead.unified.c.f.a() {
                @Override
                public void onVideoCached() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onVideoCached");
                    // Caching is forwarded as callAdVideoCache and completion as
                    // callRewardVideoComplete.
                    VivoRewardAdapter.this.callAdVideoCache();
                }

                @Override
                public void onVideoCompletion() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onVideoCached");
                    VivoRewardAdapter.this.callRewardVideoComplete();
                }

                @Override
                public void onVideoError(com.vivo.mobilead.unified.c.b videoError) {
                    // The vivo error is only logged, and callRewardVideoError receives no code or
                    // message.
                    LogUtil.d(VivoAdapterConfig.TAG, "Reward onVideoError " + videoError);
                    VivoRewardAdapter.this.callRewardVideoError();
                }

                // Pause, play and start are not forwarded to GroMore.
                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoStart() {

                }
            });
            vivoRewardVideoAd.b();
        }else{
            callLoadFail(new GMCustomAdError(0,"配置为空"));
            LogUtil.d(VivoAdapterConfig.TAG, "Reward 配置为空");
        }

    }

    /**
     * 将竞价结果回传给vivo广告对象。
     *
     * @param isWin      竞价结果，true为胜出，false为失败
     * @param winPrice   胜出价格
     * @param lossReason 失败原因
     * @param extra      参数透传
     */
    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> extra) {
        // The superclass receives the result first, and the vivo object is told only if load
        // created it.
        super.receiveBidResult(isWin, winPrice, lossReason, extra);
        LogUtil.d(VivoAdapterConfig.TAG, "Reward receiveBidResult win = " + isWin + ", winnerPrice = "+ winPrice + ", loseReason = " + lossReason);
        if(vivoRewardVideoAd != null){
            if(isWin){
                // The winning price is truncated to int, so 15.6 becomes 15.
                vivoRewardVideoAd.d((int)winPrice);
            }else{
                // On a loss the reason goes first and the truncated winning price second.
                vivoRewardVideoAd.c(lossReason, (int)winPrice);
            }
        }
    }


    @Override
    public void showAd(Activity activity) {
        // This does nothing if no object was created, for example when RomUtils.isVivo() was false or the
        // config was null.
        if(vivoRewardVideoAd != null) {
            LogUtil.d(VivoAdapterConfig.TAG, "Reward showAd activity = "+activity);
            // The activity given by GroMore is passed to the vivo object here, whereas the
            // interstitial adapter only logs it.
            vivoRewardVideoAd.f(activity);
        }
    }
}
