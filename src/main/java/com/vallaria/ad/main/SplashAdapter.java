/*
 * Can be extended to override just the events needed, or used to wrap a full listener. With no
 * wrapped listener, every void event is dropped and adReadyShow answers true.
 */
package com.vallaria.ad.main;

import android.view.View;

import com.vallaria.ad.bean.SdkInfo;

/**
 * A splash listener that passes each event on to the listener it wraps, if any. A loaded splash
 * is shown at once unless the wrapped listener says otherwise.
 */
public class SplashAdapter implements IAdSplashListener {
    /**
     * May be null; each method checks it before calling, and it never changes after construction.
     */
    private final IAdSplashListener listener;

    /**
     * With nothing to wrap, events go nowhere and every loaded splash is shown at once.
     */
    public SplashAdapter() {
        this(null);
    }

    public SplashAdapter(IAdSplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void startRequestAd(int requestCode, SdkInfo sdkInfo, int times) {
        if (listener != null) listener.startRequestAd(requestCode, sdkInfo, times);
    }

    @Override
    public void adReady(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) listener.adReady(requestCode, sdkInfo);
    }

    @Override
    public boolean adReadyShow(int requestCode, SdkInfo sdkInfo) {
        // Short-circuits: with no listener the wrapped call is skipped and true comes back.
        // Otherwise the wrapped answer is returned as it is, so false holds the splash back.
        return listener == null || listener.adReadyShow(requestCode, sdkInfo);
    }

    @Override
    public void adShow(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) listener.adShow(requestCode, sdkInfo);
    }

    @Override
    public void adClick(int requestCode, SdkInfo sdkInfo) {
        if (listener != null) listener.adClick(requestCode, sdkInfo);
    }

    @Override
    public void adTick(int requestCode, SdkInfo sdkInfo, View view, long tickTime) {
        if (listener != null) listener.adTick(requestCode, sdkInfo, view, tickTime);
    }

    @Override
    public void adDismissed(int requestCode, boolean isInit, SdkInfo sdkInfo) {
        if (listener != null) listener.adDismissed(requestCode, isInit, sdkInfo);
    }

    @Override
    public void adFail(int requestCode, SdkInfo sdkInfo, String message) {
        if (listener != null) listener.adFail(requestCode, sdkInfo, message);
    }
}
