// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash closes itself.
package com.sigmob.windad.interstitial;

import android.app.Activity;

import com.sigmob.windad.WindAdError;

import adstandin.StandIn;

public class WindInterstitialAd {
    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.placementId;
        StandIn.post(() -> {
            if (StandIn.unusable(id)) {
                listener.onInterstitialAdLoadError(new WindAdError(500, "no placement"), id);
            } else {
                ready = true;
                listener.onInterstitialAdLoadSuccess(id);
            }
        });
    }

    public void show(Activity activity) {
        String id = request.placementId;
        if (!ready) {
            StandIn.post(() -> listener.onInterstitialAdPlayError(new WindAdError(502, "not ready"), id));
            return;
        }
        ready = false;
        StandIn.post(() -> listener.onInterstitialAdPlayStart(id));
        StandIn.post(() -> listener.onInterstitialAdPlayEnd(id));
        StandIn.post(() -> listener.onInterstitialAdClosed(id));
    }
}
