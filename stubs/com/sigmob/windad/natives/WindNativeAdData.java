// Stand-in for the Sigmob ad SDK (com.sigmob.windad), which cannot be had here: written from the
// app's calls. A load with a place id succeeds with a plain placeholder ad; a shown ad
// reports shown, then its reward where it has one, then closed; a shown splash closes itself.
package com.sigmob.windad.natives;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import adstandin.StandIn;

public class WindNativeAdData {
    private final String placementId;

    WindNativeAdData(String placementId) {
        this.placementId = placementId;
    }

    public String getTitle() {
        return "Sigmob " + placementId;
    }

    public String getDesc() {
        return "";
    }

    /** The ad is on screen in container; a tap on a click view is the ad's click. */
    public void bindViewForInteraction(ViewGroup container, List<View> clickViews, NativeADEventListener listener) {
        StandIn.post(listener::onAdExposed);
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(v -> listener.onAdClicked());
        }
    }
}
