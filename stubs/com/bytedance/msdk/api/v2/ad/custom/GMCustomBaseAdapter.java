// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.custom;

import java.util.List;
import java.util.Map;

public abstract class GMCustomBaseAdapter {
    /** What the mediation hears from one adapter it created. */
    public interface Host {
        void loaded(double price, List<?> nativeAds);

        void failed(GMCustomAdError error);

        void event(String name, Object value);
    }

    private Host host;

    /** Called by the mediation before it loads the adapter. */
    public final void attach(Host host) {
        this.host = host;
    }

    protected final Host host() {
        return host;
    }

    /** 0 standard, 1 client bidding; the units here are all standard. */
    public int getBiddingType() {
        return 0;
    }

    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    }

    public final void callLoadFail(GMCustomAdError error) {
        host.failed(error);
    }

    public final void callLoadSuccess() {
        host.loaded(0, null);
    }

    public final void callLoadSuccess(double price) {
        host.loaded(price, null);
    }
}
