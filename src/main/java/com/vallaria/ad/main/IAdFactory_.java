/*
 * There is one implementation per ad SDK. The caller sets listeners and config first, then asks
 * for a kind of ad, and each answer comes back later through the matching listener, never as a
 * return value. requestId ties those callbacks back to their request, and getSource names the SDK,
 * as TouTiaoFactory returns its SOURCE_TOUTIAO. An implementation that lacks a kind, as
 * TouTiaoFactory lacks splash, banner and interstitial, leaves those calls to the class it
 * extends.
 */
package com.vallaria.ad.main;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.AdResult;

/**
 * One ad SDK's requests. Each result goes to the listener of its kind; requestPlace is where the
 * request came from, requestTimes which try of the position it is.
 */
public interface IAdFactory_ {
    void setUserId(String userId);

    void setConfig(SparseArray<AdResult> map, int sort);

    void setAdSplashListener(IAdSplashListener listener);

    /**
     * Banner results go here, native and express results go to setAdView, and interstitials and
     * reward videos go to their own listeners; TouTiaoFactory drops a result whose listener is
     * unset.
     */
    void setAdBannerListener(IAdBannerListener_ listener);

    void setAdView(IAdView_ listener);

    void setAdInteractionListener(IAdInteractionListener_ listener);

    void setAdRewardVideoListener(IAdRewardVideoListener_ listener);

    void getSplashAd(Activity activity, int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, View skipView,
                     double heightPercent, boolean onlyOneSource, int sdkTimeOutMillis, int requestTimes, int requestPlace);

    void getNativeAd(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace);

    void getNativeAd2(int position, int requestCode, long requestId, int adCount, String adPlaceId, int requestTimes, int requestPlace);

    /**
     * viewSize is the accepted width of the template view and adNum the count asked for;
     * TouTiaoFactory raises an adNum below 1 to 1.
     */
    void getExpressAd(int position, int requestCode, long requestId, String adPlaceId, int adNum, int viewSize, int requestTimes, int requestPlace);

    void getInteraction(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace);

    void getInteraction2(int position, int requestCode, long requestId, String adPlaceId, int requestTimes, int requestPlace);

    void getRewardVideo(int position, int requestCode, long requestId, String adPlaceId, String userId, String options, int limitAge,
                        int requestTimes, int requestPlace);

    void getBanner(int position, int requestCode, long requestId, String adPlaceId, ViewGroup adsParent, int width, int height,
                   int requestTimes, int requestPlace);

    String getSdkVersion();

    String getSource();
}
