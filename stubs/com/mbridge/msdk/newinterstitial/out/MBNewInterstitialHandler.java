// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import adstandin.StandIn;

public class MBNewInterstitialHandler {
    private final String appId;
    private final String unitId;
    private final MBridgeIds ids;
    private NewInterstitialListener listener;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
        this.ids = new MBridgeIds(appId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        StandIn.post(() -> {
            if (StandIn.unusable(appId) || StandIn.unusable(unitId)) {
                listener.onResourceLoadFail(ids, "no unit");
                return;
            }
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public void show() {
        if (!ready) {
            StandIn.post(() -> listener.onShowFail(ids, "not ready"));
            return;
        }
        ready = false;
        StandIn.post(() -> listener.onAdShow(ids));
        StandIn.post(() -> listener.onVideoComplete(ids));
        StandIn.post(() -> listener.onAdClose(ids, new RewardInfo(true)));
    }
}
