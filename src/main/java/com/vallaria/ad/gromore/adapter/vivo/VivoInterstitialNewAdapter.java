/*
 * Loads and shows a vivo interstitial ad for GroMore's custom interstitial adapter contract. load
 * checks the ROM, the config and the Activity. It then builds the vivo object from the slot id and
 * a listener whose callbacks forward to the matching call* methods. A ready event reports success,
 * and carries a price when the bidding type is 1. The vivo object is kept in a field shared with
 * receiveBidResult and showAd, and both do nothing until load has created it.
 */
package com.vallaria.ad.gromore.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;
import com.vivo.mobilead.unified.interstitial.a;
import com.vivo.mobilead.unified.interstitial.b;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.Map;

public class VivoInterstitialNewAdapter extends GMCustomInterstitialAdapter  {

    /**
     * Set only in load once every check passes and null otherwise; receiveBidResult and showAd
     * both test it for null.
     */
    a vivoInterstitialAd; //vivo插屏广告对象

    /**
     * True only when getBiddingType() returns 1; onAdReady uses it to pick the callLoadSuccess
     * overload that carries a price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotInterstitial adSlotInterstitial, GMCustomServiceConfig serviceConfig) {

        // When RomUtils.isVivo() is false the load fails at once and no vivo object is created. Later bid
        // results and showAd then do nothing.
        if(!RomUtils.isVivo()){
            callLoadFail(new GMCustomAdError(0,"非vivo手机不请求vivo广告"));
            LogUtil.d(VivoAdapterConfig.TAG, "Interstitial 非vivo手机不请求vivo广告");
            return;
        }

        // A null config or slot skips object creation, and the else branch fails the load with
        // code 0.
        if(serviceConfig != null && adSlotInterstitial != null){
            Activity activity = null;
            if(context instanceof Activity){
                activity = (Activity) context;
            }
            // Only an Activity that is not finishing is accepted. Any other context fails the load
            // with code 0, where the native adapter would fall back to the current activity
            // instead.
            if(activity == null || activity.isFinishing()){
                callLoadFail(new GMCustomAdError(0,"不是activity"));
                LogUtil.d(VivoAdapterConfig.TAG, "FullVideo 不是activity");
                return;
            }

            LogUtil.d(VivoAdapterConfig.TAG, "Interstitial load adid = " + serviceConfig.getADNNetworkSlotId());

            // The slot id from the GroMore service config is the only input to these params; no
            // size is set for interstitials.
            com.vivo.mobilead.unified.c.a.a_2 adparams = new com.vivo.mobilead.unified.c.a.a_2(serviceConfig.getADNNetworkSlotId());

            vivoInterstitialAd = new a(activity, adparams.o(), new b() {
                @Override
                public void onAdClick() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Interstitial onAdClick");
                    VivoInterstitialNewAdapter.this.callInterstitialAdClick();
                }

                @Override
                public void onAdClose() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Interstitial onAdClose");
                    VivoInterstitialNewAdapter.this.callInterstitialClosed();
                }

                @Override
                public void onAdFailed(com.vivo.mobilead.unified.c.b adError) {
                    LogUtil.d(VivoAdapterConfig.TAG, "Interstitial onAdFailed " + adError);
                    // A null error still fails the load, using code 0 and a fixed message, so a
                    // failure is reported either way.
                    if(adError != null) {
                        VivoInterstitialNewAdapter.this.callLoadFail(new GMCustomAdError(adError.a(), adError.b()));
                    }else{
                        VivoInterstitialNewAdapter.this.callLoadFail(new GMCustomAdError(0, "未知"));
                    }
                }

                @Override
                public void onAdReady() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Interstitial onAdReady");
                    if (isClientBidding()) {
                        // Reads the field at callback time rather than a captured local, so if it
                        // is still null the price sent is 0.
                        VivoInterstitialNewAdapter.this.callLoadSuccess(vivoInterstitialAd != null ? vivoInterstitialAd.a() : 0);
                    } else {
                        VivoInterstitialNewAdapter.this.callLoadSuccess();
                    }

                }

                @Override
                public void onAdShow() {
                    LogUtil.d(VivoAdapterConfig.TAG, "Interstitial onAdShow");
                    VivoInterstitialNewAdapter.this.callInterstitialShow();
                }
            });

            // Called only after the field and listener are assigned, so callbacks that read
            // vivoInterstitialAd see the created object.
            vivoInterstitialAd.b();
        }else{
            callLoadFail(new GMCustomAdError(0,"配置为空"));
            LogUtil.d(VivoAdapterConfig.TAG, "Interstitial 配置为空");
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // The superclass is told first, and the result is then passed on to the vivo object if one
        // exists.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        LogUtil.d(VivoAdapterConfig.TAG, "Interstitial receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if(vivoInterstitialAd != null){
            if (win) {
                // The price is cast to int and the fraction is dropped, so a winnerPrice of 12.9
                // is passed as 12.
                vivoInterstitialAd.e((int) winnerPrice);
            } else {
                // A loss passes the reason first and the truncated winning price second.
                vivoInterstitialAd.d(loseReason, (int) winnerPrice);
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when load stopped before creating the object. The activity argument is only
        // logged and is not passed to the vivo object.
        if(vivoInterstitialAd != null) {
            LogUtil.d(VivoAdapterConfig.TAG, "Interstitial showAd activity = " + activity);
            vivoInterstitialAd.g();
        }
    }
}
