package com.vallaria.ad.main;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's way to ads: each request is for an ad position, served by the position's sources in
 * the order of their weight, the second source standing in when the first fails.
 */
public interface IAdFactory {
    void setUserId(String userId);

    void setAdSplashListener(IAdSplashListener listener);

    /** A splash ad shown in adsParent; timeOutMillis bounds the time for trying the next source. */
    void getSplash(Activity activity, int position, int requestCode, ViewGroup adsParent, View skipView, double heightPercent,
                   long timeOutMillis, int sdkTimeOutMillis);

    void setAdBannerListener(IAdBannerListener listener);

    void getBanner(int position, int requestCode, String noticeType, String dialogAction, ViewGroup adsParent, int width, int height);

    void getRewardVideo(int position, int requestCode, IAdLoadCallback callback);

    void getInteraction(int position, int requestCode, IAdLoadCallback callback);

    /** A template ad whose view is width pixels wide. */
    void getExpressAd(int position, int requestCode, int width, IAdLoadCallback callback);

    void destroy();
}
