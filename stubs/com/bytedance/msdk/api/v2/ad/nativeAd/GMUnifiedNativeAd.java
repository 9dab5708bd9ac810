// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String unitId;

    public GMUnifiedNativeAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public interface GMNativeAdLoadCallback {
        void onAdLoaded(List<GMNativeAd> ads);

        void onAdLoadedFail(GMCustomAdError error);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        GMMediationAdSdk.load(unitId, GMCustomNativeAdapter.class, new GMCustomBaseAdapter.Host() {
            @Override
            public void loaded(double price, List<?> nativeAds) {
                List<GMNativeAd> ads = new ArrayList<>();
                for (Object ad : nativeAds) ads.add(new GMNativeAd((GMCustomNativeAd) ad));
                callback.onAdLoaded(ads);
            }

            @Override
            public void failed(GMCustomAdError error) {
                callback.onAdLoadedFail(error);
            }

            @Override
            public void event(String name, Object value) {
            }
        }, (a, config) -> a.load(context, slot, config), a -> { });
    }
}
