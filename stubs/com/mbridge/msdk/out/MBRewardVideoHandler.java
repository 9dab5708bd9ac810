// Stand-in for the Mintegral ad SDK (com.mbridge.msdk), which cannot be had here: written from the
// app's calls. A load with an app id and unit id succeeds with a plain placeholder ad;
// a shown ad reports shown, then its reward where it has one, then closed; a shown splash closes
// itself.
package com.mbridge.msdk.out;

import android.content.Context;

import adstandin.StandIn;

public class MBRewardVideoHandler {
    private final Ids ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String appId, String unitId) {
        this.ids = new Ids(appId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void setRewardPlus(boolean rewardPlus) {
    }

    public void playVideoMute(int mute) {
    }

    public void load() {
        StandIn.post(() -> {
            if (ids.unusable()) {
                listener.onVideoLoadFail(ids.ids, "no unit");
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids.ids);
            listener.onVideoLoadSuccess(ids.ids);
        });
    }

    public void show() {
        if (!ready) {
            StandIn.post(() -> listener.onShowFail(ids.ids, "not ready"));
            return;
        }
        ready = false;
        StandIn.post(() -> listener.onAdShow(ids.ids));
        StandIn.post(() -> listener.onVideoComplete(ids.ids));
        StandIn.post(() -> listener.onAdClose(ids.ids, new RewardInfo(true)));
    }
}
