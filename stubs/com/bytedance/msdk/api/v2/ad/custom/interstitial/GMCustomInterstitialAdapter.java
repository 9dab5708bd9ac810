// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.custom.interstitial;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

public abstract class GMCustomInterstitialAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotInterstitial slot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public final void callInterstitialShow() {
        host().event("show", null);
    }

    public final void callInterstitialAdClick() {
        host().event("click", null);
    }

    public final void callInterstitialClosed() {
        host().event("close", null);
    }
}
