// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotRewardVideo slot, GMCustomServiceConfig serviceConfig);

    public abstract void showAd(Activity activity);

    public final void callRewardedAdShow() {
        host().event("show", null);
    }

    public final void callRewardClick() {
        host().event("click", null);
    }

    public final void callRewardVerify(RewardItem item) {
        host().event("reward", item);
    }

    public final void callRewardedAdClosed() {
        host().event("close", null);
    }

    public final void callAdVideoCache() {
        host().event("video_cache", null);
    }

    public final void callRewardVideoComplete() {
        host().event("video_complete", null);
    }

    public final void callRewardVideoError() {
        host().event("video_error", null);
    }
}
