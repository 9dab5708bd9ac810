// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash closes itself.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void onSplashAdShow(String placementId);

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdSkip(String placementId);
}
