// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash closes itself.
package com.sigmob.windad.rewardVideo;

import android.app.Activity;

import com.sigmob.windad.WindAdError;

import adstandin.StandIn;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String id = request.placementId;
        StandIn.post(() -> {
            if (StandIn.unusable(id)) {
                listener.onRewardAdLoadError(new WindAdError(500, "no placement"), id);
            } else {
                ready = true;
                listener.onRewardAdLoadSuccess(id);
            }
        });
    }

    public void show(Activity activity) {
        String id = request.placementId;
        if (!ready) {
            StandIn.post(() -> listener.onRewardAdPlayError(new WindAdError(502, "not ready"), id));
            return;
        }
        ready = false;
        StandIn.post(() -> listener.onRewardAdPlayStart(id));
        StandIn.post(() -> listener.onRewardAdPlayEnd(id));
        StandIn.post(() -> listener.onRewardAdRewarded(new WindRewardInfo(), id));
        StandIn.post(() -> listener.onRewardAdClosed(id));
    }
}
