/*
 * Loads vivo template-rendered native ads for GroMore's custom native adapter contract and returns
 * one VivoNativeAd per ready event. load checks the ROM and config, finds an Activity, and builds
 * params from the slot id and requested size. It goes on only when express rendering is requested.
 * The ready callback stores the vivo express view and its wrapper in fields, which the click and
 * show callbacks and receiveBidResult then use; before that they do nothing.
 */
package com.vallaria.ad.gromore.adapter.vivo;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.RomUtils;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.nativead.a;
import com.vivo.mobilead.unified.nativead.b;
import com.vallaria.ad.utils.ActivityManager;
import com.vallaria.yoyoplat.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VivoNativeAdapter extends GMCustomNativeAdapter  {

    /**
     * Set only in onAdReady, so a bid result arriving before the view is ready is not forwarded to
     * vivo.
     */
    private VivoNativeExpressView nativeExpressView;
    /**
     * Created in onAdReady; click and show events are forwarded through it and skipped while it is
     * null.
     */
    private VivoNativeAd vivoNativeAd;
    /**
     * Reassigned on each express-render load that passes the checks.
     */
    private a nativeExpressAd;

    /**
     * True only when getBiddingType() returns 1; onAdReady then sets a bidding price on the
     * wrapper.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, GMAdSlotNative adSlotNative, GMCustomServiceConfig serviceConfig) {

        if(!RomUtils.isVivo()){
            callLoadFail(new GMCustomAdError(0,"非vivo手机不请求vivo广告"));
            LogUtil.d(VivoAdapterConfig.TAG, "Native 非vivo手机不请求vivo广告");
            return;
        }

        if(serviceConfig != null && adSlotNative != null){
            Activity activity = null;
            if(context instanceof Activity){
                activity = (Activity) context;
            }else {
                // A non-Activity context falls back to the activity that ActivityManager reports
                // as current, and the load fails only when that is null.
                activity = ActivityManager.getInstance().getCurrentActivity();
                if(activity == null){
                    callLoadFail(new GMCustomAdError(0,"不是activity"));
                    LogUtil.d(VivoAdapterConfig.TAG, "Native 不是activity");
                    return;
                }

            }

            LogUtil.d(VivoAdapterConfig.TAG, "Native load adid = " + serviceConfig.getADNNetworkSlotId());

            // These are the slot's requested size. A value of 0 or less leaves that dimension
            // unset below, so width 360 with height 0 sets only the width.
            int expressViewWidth = adSlotNative.getWidth();//期望模板渲染的宽高
            int expressViewHeight = adSlotNative.getHeight();

            LogUtil.d(VivoAdapterConfig.TAG, "Native load width = " + expressViewWidth + ", height = " + expressViewHeight);

            com.vivo.mobilead.unified.c.a.a_2 adparams = new com.vivo.mobilead.unified.c.a.a_2(serviceConfig.getADNNetworkSlotId());
            adparams.v(1);
            if(expressViewWidth > 0){
                adparams.t(expressViewWidth);
            }
            if(expressViewHeight > 0){
                adparams.s(expressViewHeight);
            }

            // Only template rendering is supported; self-rendered requests fail with code 0 and no
            // vivo object is created.
            if(this.isExpressRender()) {

                nativeExpressAd = new a(activity, adparams.o(), new b() {
                    @Override
                    public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
                        LogUtil.d(VivoAdapterConfig.TAG, "Native onAdClick");
                        if(vivoNativeAd != null) {
                            vivoNativeAd.callNativeAdClick();
                        }
                    }

                    @Override
                    public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
                        // The close event is only logged and nothing is forwarded to GroMore.
                        LogUtil.d(VivoAdapterConfig.TAG, "Native onAdClose");

                    }

                    @Override
                    public void onAdFailed(com.vivo.mobilead.unified.c.b adError) {
                        LogUtil.d(VivoAdapterConfig.TAG, "Native onAdFailed " + adError);
                        // A null error still fails the load, with code 0 and a fixed message.
                        if(adError != null) {
                            VivoNativeAdapter.this.callLoadFail(new GMCustomAdError(adError.a(), adError.b()));
                        }else{
                            VivoNativeAdapter.this.callLoadFail(new GMCustomAdError(0, "未知"));
                        }
                    }

                    @Override
                    public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
                        LogUtil.d(VivoAdapterConfig.TAG, "Native onAdReady");

                        // Each ready event replaces both fields, so receiveBidResult and later
                        // click or show events use the latest view.
                        nativeExpressView = vivoNativeExpressView;
                        vivoNativeAd = new VivoNativeAd(nativeExpressView);

                        if (isClientBidding()) {
                            // The price comes from the view itself, or 0 if the view is null. It
                            // is set on the ad object rather than passed to callLoadSuccess as in
                            // the other adapters.
                            vivoNativeAd.setBiddingPrice(nativeExpressView != null ? nativeExpressView.getPrice() : 0);
                        }

                        // Exactly one ad is reported per ready event.
                        List<GMCustomNativeAd> itemArray = new ArrayList<>();
                        itemArray.add(vivoNativeAd);
                        VivoNativeAdapter.this.callLoadSuccess(itemArray);
                    }

                    @Override
                    public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
                        LogUtil.d(VivoAdapterConfig.TAG, "Native onAdShow");
                        if(vivoNativeAd != null) {
                            vivoNativeAd.callNativeAdShow();
                        }
                    }
                });
                nativeExpressAd.a();
            }else{
                VivoNativeAdapter.this.callLoadFail(new GMCustomAdError(0,"不支持自渲染广告"));
                LogUtil.d(VivoAdapterConfig.TAG, "Native 不支持自渲染广告");
            }
        }else{
            VivoNativeAdapter.this.callLoadFail(new GMCustomAdError(0,"配置为空"));
            LogUtil.d(VivoAdapterConfig.TAG, "Native 配置为空");
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        LogUtil.d(VivoAdapterConfig.TAG, "Native receiveBidResult win = " + win + ", winnerPrice = " + winnerPrice + ", loseReason = " + loseReason);
        if (nativeExpressView != null) {
            if (win) {
                // winnerPrice is cast to int, so 8.75 is sent as 8; a loss passes the reason
                // first, then the truncated price.
                nativeExpressView.b((int) winnerPrice);
            } else {
                nativeExpressView.a(loseReason, (int) winnerPrice);
            }
        }
    }
}
