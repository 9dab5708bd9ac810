// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.interstitial.GMCustomInterstitialAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import java.util.List;

public class GMInterstitialAd {
    private final Activity activity;
    private final String unitId;
    private GMCustomInterstitialAdapter adapter;
    private GMInterstitialAdListener listener;

    public GMInterstitialAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public interface GMInterstitialAdLoadCallback {
        void onInterstitialLoad();

        void onInterstitialLoadFail(GMCustomAdError error);
    }

    public interface GMInterstitialAdListener {
        void onInterstitialShow();

        void onInterstitialAdClick();

        void onInterstitialClosed();
    }

    public void setAdInterstitialListener(GMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotInterstitial slot, GMInterstitialAdLoadCallback callback) {
        GMMediationAdSdk.load(unitId, GMCustomInterstitialAdapter.class, new GMCustomBaseAdapter.Host() {
            @Override
            public void loaded(double price, List<?> nativeAds) {
                callback.onInterstitialLoad();
            }

            @Override
            public void failed(GMCustomAdError error) {
                callback.onInterstitialLoadFail(error);
            }

            @Override
            public void event(String name, Object value) {
                if (listener == null) return;
                switch (name) {
                    case "show": listener.onInterstitialShow(); break;
                    case "click": listener.onInterstitialAdClick(); break;
                    case "close": listener.onInterstitialClosed(); break;
                    default: break;
                }
            }
        }, (a, config) -> a.load(activity, slot, config), a -> adapter = a);
    }

    public void showAd(Activity activity) {
        if (adapter != null) adapter.showAd(activity);
    }
}
