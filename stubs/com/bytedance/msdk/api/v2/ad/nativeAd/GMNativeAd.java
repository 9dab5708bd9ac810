// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;

import java.util.List;

public class GMNativeAd {
    private final GMCustomNativeAd ad;
    private GMNativeExpressAdListener listener;

    GMNativeAd(GMCustomNativeAd ad) {
        this.ad = ad;
        ad.attach(new GMCustomBaseAdapter.Host() {
            @Override
            public void loaded(double price, List<?> nativeAds) {
            }

            @Override
            public void failed(com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError error) {
            }

            @Override
            public void event(String name, Object value) {
                if (listener == null) return;
                if ("show".equals(name)) listener.onAdShow();
                else if ("click".equals(name)) listener.onAdClick();
            }
        });
    }

    public interface GMNativeExpressAdListener {
        void onAdClick();

        void onAdShow();
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public View getExpressView() {
        return ad.getExpressView();
    }
}
