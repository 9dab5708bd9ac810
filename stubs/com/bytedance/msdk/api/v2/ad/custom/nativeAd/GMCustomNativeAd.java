// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;

public abstract class GMCustomNativeAd {
    private GMCustomBaseAdapter.Host host;
    private double biddingPrice;

    /** Called by the mediation when it hands the ad to the app. */
    public final void attach(GMCustomBaseAdapter.Host host) {
        this.host = host;
    }

    public abstract View getExpressView();

    public void setBiddingPrice(double price) {
        biddingPrice = price;
    }

    private void event(String name, Object value) {
        if (host != null) host.event(name, value);
    }

    public final void callNativeAdShow() {
        event("show", null);
    }

    public final void callNativeAdClick() {
        event("click", null);
    }

    public final void callNativeVideoStart() {
        event("video_start", null);
    }

    public final void callNativeVideoPause() {
        event("video_pause", null);
    }

    public final void callNativeVideoCompleted() {
        event("video_complete", null);
    }

    public final void callNativeVideoError(GMCustomAdError error) {
        event("video_error", error);
    }
}
