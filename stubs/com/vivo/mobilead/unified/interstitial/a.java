// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// a = UnifiedVivoInterstitialAd: a() price, b() load, d() loss, e() win, g() show.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import adstandin.StandIn;

public class a {
    private final com.vivo.mobilead.unified.c.a params;
    private final b listener;

    public a(Activity activity, com.vivo.mobilead.unified.c.a params, b listener) {
        this.params = params;
        this.listener = listener;
    }

    public int a() {
        return 0;
    }

    public void b() {
        StandIn.post(() -> {
            if (StandIn.unusable(params.posId)) listener.onAdFailed(new com.vivo.mobilead.unified.c.b(402, "no position"));
            else listener.onAdReady();
        });
    }

    public void d(int reason, int price) {
    }

    public void e(int price) {
    }

    public void g() {
        StandIn.post(listener::onAdShow);
        StandIn.post(listener::onAdClose);
    }
}
