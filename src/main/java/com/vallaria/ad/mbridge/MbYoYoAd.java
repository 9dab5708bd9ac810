/*
 * Wraps whichever Mintegral handler or campaign the caller sets, and which setters were called is
 * all that decides its kind. A native advanced handler makes it a template ad with its own view. A
 * campaign with a native handler makes it self-rendered. The interstitial and reward handlers make
 * it a full-screen ad for show.
 */
package com.vallaria.ad.mbridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.mbridge.msdk.out.MBNativeHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.vallaria.ad.main.BaseYoYoAd;

/**
 * A Mintegral ad: a template (native advanced) view, a self-rendered campaign, or an interstitial
 * or reward video that shows itself.
 */
public class MbYoYoAd extends BaseYoYoAd {
    private MBNativeAdvancedHandler nativeAdvancedHandler;
    private MBNativeHandler nativeHandler;
    private Campaign campaign;
    private MBNewInterstitialHandler interstitialHandler;
    private MBRewardVideoHandler rewardVideoHandler;

    public MbYoYoAd(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void setMbNativeAdvancedHandler(MBNativeAdvancedHandler handler) {
        nativeAdvancedHandler = handler;
    }

    public void setMBNativeHandler(MBNativeHandler handler) {
        nativeHandler = handler;
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }

    public void setMbInterstitalVideoHandler(MBNewInterstitialHandler handler) {
        interstitialHandler = handler;
    }

    public void setMBRewardVideoHandler(MBRewardVideoHandler handler) {
        rewardVideoHandler = handler;
    }

    @Override
    public String getTitle() {
        // Title and description come only from a campaign; a template or full-screen ad returns
        // null.
        return campaign != null ? campaign.getAppName() : null;
    }

    @Override
    public String getDescription() {
        return campaign != null ? campaign.getAppDesc() : null;
    }

    @Override
    public boolean isNativeExpress() {
        return nativeAdvancedHandler != null;
    }

    @Override
    public View getView() {
        return nativeAdvancedHandler != null ? nativeAdvancedHandler.getAdViewGroup() : null;
    }

    @Override
    public void onAdClicked(ViewGroup group, View... clickViews) {
        // Registers the whole group for clicks on the campaign. Nothing happens unless the native
        // handler, the campaign and the group are all set.
        if (nativeHandler != null && campaign != null && group != null) {
            nativeHandler.registerView(group, campaign);
        }
    }

    @Override
    public boolean show(Activity activity) {
        // The show is stamped before the checks, so it is stamped even when false comes back.
        stampShow();
        // A reward video wins when both it and an interstitial are set; Mintegral's show is called
        // without the activity.
        if (rewardVideoHandler != null) {
            rewardVideoHandler.show();
            return true;
        }
        if (interstitialHandler != null) {
            interstitialHandler.show();
            return true;
        }
        return false;
    }

    @Override
    public boolean isValid() {
        // A native handler alone does not count; a self-rendered ad needs its campaign.
        return nativeAdvancedHandler != null || campaign != null || interstitialHandler != null || rewardVideoHandler != null;
    }

    @Override
    public int getSource() {
        return 4;
    }

    @Override
    public String getSourceName() {
        return MbAdFactory.SOURCE_MBRIDGE;
    }

    @Override
    public String getSdkVersion() {
        return "";
    }
}
