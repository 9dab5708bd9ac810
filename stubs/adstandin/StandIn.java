// Shared by the ad SDK stand-ins in stubs/ (GroMore, Pangle, Mintegral, Sigmob, vivo), which
// replace SDKs that cannot be had here: the main-thread hand-off of their callbacks, the plain view
// that stands for an ad, and the rule that a request without a place id fails.
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import android.os.Handler;
import android.os.Looper;

public final class StandIn {
    /** How long a shown splash stays before it closes itself. */
    public static final long SPLASH_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** A request without a place id cannot be served. */
    public static boolean unusable(String placeId) {
        return placeId == null || placeId.isEmpty();
    }

    /** The plain view that stands for an ad of the SDK. */
    public static View adView(Context context, String sdk) {
        TextView view = new TextView(context);
        view.setText("广告 · " + sdk);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#FFE082"));
        view.setMinHeight(200);
        return view;
    }
}
