// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash reports
// its taps and closes itself.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.ViewGroup;

import adstandin.StandIn;

public class MBSplashHandler {
    private final Ids ids;
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;

    public MBSplashHandler(Activity activity, String appId, String unitId) {
        this.ids = new Ids(appId, unitId);
    }

    public void setLoadTimeOut(long millis) {
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        this.loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        this.showListener = listener;
    }

    /** Loads the splash and shows it in container at once. */
    public void loadAndShow(ViewGroup container) {
        StandIn.post(() -> {
            if (ids.unusable()) {
                loadListener.onLoadFailed(ids.ids, "no unit", 1);
                return;
            }
            loadListener.onLoadSuccessed(ids.ids, 1);
            if (container == null) {
                showListener.onShowFailed(ids.ids, "no container");
                return;
            }
            android.view.View ad = StandIn.adView(container.getContext(), "Mintegral");
            ad.setOnClickListener(v -> showListener.onAdClicked(ids.ids));
            container.addView(ad);
            showListener.onShowSuccessed(ids.ids);
            StandIn.postDelayed(() -> {
                container.removeAllViews();
                showListener.onDismiss(ids.ids, 2);
            }, StandIn.SPLASH_MILLIS);
        });
    }
}
