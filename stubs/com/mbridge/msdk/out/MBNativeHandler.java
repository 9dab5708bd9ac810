// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.out;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import adstandin.StandIn;

public class MBNativeHandler {
    private final Ids ids;
    private NativeListener.NativeAdListener listener;

    public MBNativeHandler(Map<String, Object> properties, Context context) {
        this.ids = new Ids((String) properties.get("app_id"), (String) properties.get("unit_id"));
    }

    public static Map<String, Object> getNativeProperties(String appId, String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("app_id", appId);
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener listener) {
    }

    public void load() {
        StandIn.post(() -> {
            if (ids.unusable()) listener.onAdLoadError("no unit");
            else listener.onAdLoaded(Collections.singletonList(new Campaign(ids.unitId)), 0);
        });
    }

    /** The campaign is shown in view: an impression, and a tap on it is the ad's click. */
    public void registerView(View view, Campaign campaign) {
        StandIn.post(() -> listener.onLoggingImpression(0));
        view.setOnClickListener(v -> listener.onAdClick(campaign));
    }
}
