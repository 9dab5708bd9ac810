// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// a = UnifiedVivoNativeExpressAd: a() loads.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import adstandin.StandIn;

public class a {
    private final Activity activity;
    private final com.vivo.mobilead.unified.c.a params;
    private final b listener;

    public a(Activity activity, com.vivo.mobilead.unified.c.a params, b listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void a() {
        StandIn.post(() -> {
            if (StandIn.unusable(params.posId)) {
                listener.onAdFailed(new com.vivo.mobilead.unified.c.b(402, "no position"));
                return;
            }
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.setOnClickListener(v -> listener.onAdClick(view));
            listener.onAdReady(view);
            StandIn.post(() -> listener.onAdShow(view));
        });
    }
}
