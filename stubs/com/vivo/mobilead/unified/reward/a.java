// Stand-in for the vivo ad SDK (com.vivo.mobilead), which cannot be had here: written from the
// app's calls, under the shrunk names that the app's adapters use. A load with a
// position id succeeds with a plain placeholder ad; a shown ad reports shown, then its reward where
// it has one, then closed.
// a = UnifiedVivoRewardVideoAd: a() price, b() load, c() loss, d() win, e() media listener, f() show.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import adstandin.StandIn;

public class a {
    private final com.vivo.mobilead.unified.c.a params;
    private final b listener;
    private com.vivo.mobilead.unified.c.f.a mediaListener;

    public a(Context context, com.vivo.mobilead.unified.c.a params, b listener) {
        this.params = params;
        this.listener = listener;
    }

    public int a() {
        return 0;
    }

    public void b() {
        StandIn.post(() -> {
            if (StandIn.unusable(params.posId)) {
                listener.onAdFailed(new com.vivo.mobilead.unified.c.b(402, "no position"));
                return;
            }
            listener.onAdReady();
            if (mediaListener != null) mediaListener.onVideoCached();
        });
    }

    public void c(int reason, int price) {
    }

    public void d(int price) {
    }

    public void e(com.vivo.mobilead.unified.c.f.a listener) {
        mediaListener = listener;
    }

    public void f(Activity activity) {
        StandIn.post(listener::onAdShow);
        StandIn.post(listener::onRewardVerify);
        StandIn.post(listener::onAdClose);
    }
}
