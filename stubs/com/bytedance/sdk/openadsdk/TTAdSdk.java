// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: written
// from the app's calls. A load with a code id succeeds with a plain placeholder ad; a
// shown ad reports shown, then its reward where it has one, then closed.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import adstandin.StandIn;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Starts the SDK; it starts for any app id but an empty one. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        StandIn.post(() -> {
            if (StandIn.unusable(config.appId)) callback.fail(4000, "no app id");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
