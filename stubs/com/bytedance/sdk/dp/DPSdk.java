// Stand-in for the draw-video content SDK (com.bytedance.sdk.dp), which cannot be had here:
// it starts when the app hands it its settings, and then makes a draw feed of
// placeholder videos, each with a two-option quiz (a sum and a near miss), that calls the app's
// listener as the SDK does.
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    private static boolean started;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private DPSdk() {
    }

    /** Starts with the app's settings for the SDK; without them it cannot. */
    public static void start(Context context, String settings, StartListener listener) {
        started = settings != null && !settings.isEmpty();
        if (listener != null) listener.onStartComplete(started, started ? "" : "no settings");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static DrawFeed createDraw(IDPDrawListener listener) {
        return new DrawFeed(listener);
    }
}
