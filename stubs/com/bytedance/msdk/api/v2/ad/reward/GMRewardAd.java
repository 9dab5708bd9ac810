// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), which cannot be had here: written
// from the app's calls. Like GroMore's console, the config names for each ad unit the
// custom adapters that serve it, by class name; a load creates them in that order and the first
// that loads serves the unit. Their show, reward, click and close reach the app's listeners.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.reward.GMCustomRewardAdapter;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.List;

public class GMRewardAd {
    private final Activity activity;
    private final String unitId;
    private GMCustomRewardAdapter adapter;
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public interface GMRewardedAdLoadCallback {
        void onRewardVideoAdLoad();

        void onRewardVideoLoadFail(GMCustomAdError error);
    }

    public interface GMRewardedAdListener {
        void onRewardedAdShow();

        void onRewardClick();

        void onRewardVerify(RewardItem item);

        void onRewardedAdClosed();

        void onVideoComplete();

        void onVideoError();
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        GMMediationAdSdk.load(unitId, GMCustomRewardAdapter.class, new GMCustomBaseAdapter.Host() {
            @Override
            public void loaded(double price, List<?> nativeAds) {
                callback.onRewardVideoAdLoad();
            }

            @Override
            public void failed(GMCustomAdError error) {
                callback.onRewardVideoLoadFail(error);
            }

            @Override
            public void event(String name, Object value) {
                if (listener == null) return;
                switch (name) {
                    case "show": listener.onRewardedAdShow(); break;
                    case "click": listener.onRewardClick(); break;
                    case "reward": listener.onRewardVerify((RewardItem) value); break;
                    case "close": listener.onRewardedAdClosed(); break;
                    case "video_complete": listener.onVideoComplete(); break;
                    case "video_error": listener.onVideoError(); break;
                    default: break;
                }
            }
        }, (a, config) -> a.load(activity, slot, config), a -> adapter = a);
    }

    public void showRewardAd(Activity activity) {
        if (adapter != null) adapter.showAd(activity);
    }
}
