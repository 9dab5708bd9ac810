// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash reports its taps
// and closes itself.
package com.sigmob.windad.Splash;

import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;

import adstandin.StandIn;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.placementId;
        StandIn.post(() -> {
            if (StandIn.unusable(id)) listener.onSplashAdLoadFail(new WindAdError(500, "no placement"), id);
            else listener.onSplashAdLoadSuccess(id);
        });
    }

    public void show(ViewGroup container) {
        String id = request.placementId;
        if (container == null) {
            StandIn.post(() -> listener.onSplashAdShowError(new WindAdError(501, "no container"), id));
            return;
        }
        android.view.View ad = StandIn.adView(container.getContext(), "Sigmob");
        ad.setOnClickListener(v -> listener.onSplashAdClick(id));
        container.addView(ad);
        StandIn.post(() -> listener.onSplashAdShow(id));
        StandIn.postDelayed(() -> {
            container.removeAllViews();
            listener.onSplashAdClose(id);
        }, StandIn.SPLASH_MILLIS);
    }
}
