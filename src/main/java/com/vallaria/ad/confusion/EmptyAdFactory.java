/*
 * Gives an ad source that has no ads: each get* request builds an SdkInfo for its place and at
 * once reports adFail, with the text "no ad from source" and the source name, to the listener of
 * its kind, and only if that listener has been set. Callers first hand over listeners, the user id
 * and the config through the setters, and subclasses read them from the protected fields.
 * getNativeAd2 and getExpressAd forward to getNativeAd, getInteraction2 to getInteraction, and the
 * extra getBanner to the other getBanner, so a subclass that overrides a target changes the
 * forwarding method too. Splash requests keep their SdkInfo per place so that splashDismiss can
 * report the close with it.
 */
package com.vallaria.ad.confusion;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdResult;
import com.vallaria.ad.bean.SdkInfo;
import com.vallaria.ad.main.IAdBannerListener_;
import com.vallaria.ad.main.IAdFactory_;
import com.vallaria.ad.main.IAdInteractionListener_;
import com.vallaria.ad.main.IAdRewardVideoListener_;
import com.vallaria.ad.main.IAdSplashListener;
import com.vallaria.ad.main.IAdView_;
import com.vallaria.ad.utils.AnalysisUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The factory of a source that serves nothing: every request fails at once. The SDK factories
 * extend it and serve the kinds of ad their SDK has.
 */
public class EmptyAdFactory implements IAdFactory_ {
    public static final String SOURCE_EMPTY = "EMPTY";

    protected Context mContext;
    protected IAdSplashListener mAdSplashListener;
    protected IAdBannerListener_ mAdBannerListener;
    protected IAdView_ mAdView;
    protected IAdInteractionListener_ mAdInteractionListener;
    protected IAdRewardVideoListener_ mAdRewardVideoListener;
    /** A main request reports its ads to the listener; no other kind is made here. */
    protected boolean isMain = true;
    /**
     * The config given to setConfig; addStatistics reads the entry at key sort for the ad id, and
     * it is null until setConfig runs.
     */
    protected SparseArray<AdResult> map;
    protected int sort;
    protected String mUserId;
    /** The SdkInfo of each splash place's latest request, which its show, clicks and close share. */
    private final Map<String, SdkInfo> splashInfos = new HashMap<>();

    public EmptyAdFactory() {
    }

    public EmptyAdFactory(Context context) {
        mContext = context;
    }

    /**
     * Builds a fresh SdkInfo with this source's version and name and empty trailing strings. Ad
     * type 1, which the splash paths pass, also files it in splashInfos under the place and
     * replaces any earlier one, so a second splash request for a place before its dismiss makes
     * the dismiss report the newer SdkInfo.
     */
    protected SdkInfo getAdSdkInfo(String adPlaceId, int position, int adType, int requestPlace) {
        SdkInfo sdkInfo = new SdkInfo(getSdkVersion(), getSource(), adPlaceId, position, "", "");
        sdkInfo.setAdType(adType);
        sdkInfo.setRequestPlace(requestPlace);
        if (adType == 1) splashInfos.put(adPlaceId, sdkInfo);
        return sdkInfo;
    }

    /**
     * Same SdkInfo without ad type or request place, and it is never filed in splashInfos.
     */
    protected SdkInfo getAdSdkInfo(String adPlaceId, int position) {
        return new SdkInfo(getSdkVersion(), getSource(), adPlaceId, position, "", "");
    }

    /** A statistic of this source's ad of the position. */
    protected void addStatistics(int position, int code) {
        // With no config, or no entry at sort, the statistic goes out with ad id 0; for example,
        // setConfig(m, 2) makes every statistic carry m.get(2).getAdId().
        AdResult result = map != null ? map.get(sort) : null;
        AnalysisUtils.addStatistics(position, result != null ? result.getAdId() : 0, code);
    }

    /** The splash of the place has ended: its close is reported with the SdkInfo it was shown and clicked with. */
    protected void splashDismiss(int requestCode, String adPlaceId, int position) {
        if (mAdSplashListener != null) {
            // remove rather than get, so each stored SdkInfo is reported at most once, and nothing
            // is removed while no splash listener is set. A place with none gets a new SdkInfo
            // with ad type 1 and request place 0, which getAdSdkInfo also files in splashInfos.
            SdkInfo shown = splashInfos.remove(adPlaceId);
            mAdSplashListener.adDismissed(requestCode, false, shown != null ? shown : getAdSdkInfo(adPlaceId, position, 1, 0));
        }
    }

    private String noSource() {
        return "no ad from source " + getSource();
    }

    @Override
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @Override
    public void setConfig(SparseArray<AdResult> map, int sort) {
        this.map = map;
        this.sort = sort;
    }

    @Override
    public void setAdSplashListener(IAdSplashListener listener) {
        mAdSplashListener = listener;
    }

    @Override
    public void setAdBannerListener(IAdBannerListener_ listener) {
        mAdBannerListener = listener;
    }

    @Override
    public void setAdView(IAdView_ listener) {
        mAdView = listener;
    }

    @Override
    public void setAdInteractionListener(IAdInteractionListener_ listener) {
        mAdInteractionListener = listener;
    }

    @Override
    public void setAdRewardVideoListener(IAdRewardVideoListener_ listener) {
        mAdRewardVideoListener = listener;
    }

    @Override
    public void getSplashAd(Activity activity, int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, View skipView,
                            double heightPercent, boolean onlyOneSource, int sdkTimeOutMillis, int requestTimes, int requestPlace) {
        if (mAdSplashListener != null) {
            // The splash SdkInfo is filed in splashInfos even though this request fails at once.
            mAdSplashListener.adFail(requestCode, getAdSdkInfo(adPlaceId, position, 1, requestPlace), noSource());
        }
    }

    @Override
    public void getNativeAd(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace) {
        if (mAdView != null) {
            mAdView.adFail(getAdSdkInfo(adPlaceId, position, 2, requestPlace), requestCode, requestId, noSource());
        }
    }

    @Override
    public void getNativeAd2(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace) {
        // Forwards to getNativeAd, so a subclass's getNativeAd serves this too; with neither
        // overridden, the fail goes to mAdView with ad type 2.
        getNativeAd(position, requestCode, requestId, adCount, adPlaceId, requestTimes, requestPlace);
    }

    @Override
    public void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int adNum, int viewSize, int requestTimes, int requestPlace) {
        // adNum goes on as the ad count and viewSize is dropped.
        getNativeAd(position, requestCode, requestId, adNum, adPlaceId, requestTimes, requestPlace);
    }

    @Override
    public void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        if (mAdInteractionListener != null) {
            mAdInteractionListener.adFail(getAdSdkInfo(adPlaceId, position, 5, requestPlace), requestCode, noSource());
        }
    }

    @Override
    public void getInteraction2(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace) {
        // Reaches a subclass's getInteraction through virtual dispatch, so it never needs its own
        // override.
        getInteraction(position, requestCode, requestId, adPlaceId, requestTimes, requestPlace);
    }

    @Override
    public void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String userId, String options, int limitAge,
                               int requestTimes, int requestPlace) {
        if (mAdRewardVideoListener != null) {
            mAdRewardVideoListener.adFail(getAdSdkInfo(adPlaceId, position, 6, requestPlace), requestCode, requestId, noSource());
        }
    }

    @Override
    public void getBanner(int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, int width, int height,
                          int requestTimes, int requestPlace) {
        if (mAdBannerListener != null) {
            mAdBannerListener.adFail(getAdSdkInfo(adPlaceId, position, 3, requestPlace), requestCode, requestId, noSource());
        }
    }

    /** A banner for a position that has no source in the config: there is none to show. */
    public void getBanner(int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, int width, int height,
                          String adSourceName, int requestTimes, int requestPlace) {
        // The source name is dropped; the request goes down the overridable getBanner.
        getBanner(position, requestCode, requestId, adPlaceId, adsParent, width, height, requestTimes, requestPlace);
    }

    @Override
    public String getSdkVersion() {
        // Empty, so every SdkInfo built here carries an empty SDK version unless a subclass
        // overrides this.
        return "";
    }

    @Override
    public String getSource() {
        return SOURCE_EMPTY;
    }
}
