// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.json.JSONObject;

import adstandin.StandIn;

public class MBNativeAdvancedHandler {
    private final Activity activity;
    private final Ids ids;
    private NativeAdvancedAdListener listener;
    private FrameLayout adView;

    public MBNativeAdvancedHandler(Activity activity, String appId, String unitId) {
        this.activity = activity;
        this.ids = new Ids(appId, unitId);
    }

    public void setNativeViewSize(int width, int height) {
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
    }

    public void setPlayMuteState(int state) {
    }

    public void autoLoopPlay(int times) {
    }

    public void setViewElementStyle(JSONObject style) {
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            if (ids.unusable()) {
                listener.onLoadFailed(ids.ids, "no unit");
                return;
            }
            adView = new FrameLayout(activity);
            View content = StandIn.adView(activity, "Mintegral");
            content.setOnClickListener(v -> listener.onClick(ids.ids));
            adView.addView(content);
            listener.onLoadSuccessed(ids.ids);
        });
    }

    /** The loaded ad's view; it counts an impression once it is on screen. */
    public ViewGroup getAdViewGroup() {
        if (adView != null && listener != null) StandIn.post(() -> listener.onLogImpression(ids.ids));
        return adView;
    }
}
