/*
 * Holds what every SDK ad keeps about its request (place id, SdkInfo, eCPM, request id, success
 * time and ad type) and a list of app callbacks that the set* dispatchers call in the order they
 * were added. Material getters return null and getModel returns -1, while show, release, binding
 * and click hooks do nothing, so a subclass overrides only what its SDK offers. The factory sets
 * the SdkInfo after construction, and until then stampShow does nothing.
 */
package com.vallaria.ad.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.SdkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK ads share: the request's facts and the callbacks of the shown ad, which the SDK
 * factories tell through the set* dispatchers. A subclass adds its SDK's ad objects.
 */
public abstract class BaseYoYoAd implements YoYoAd {
    protected final Context mContext;
    private final String adPlaceId;
    /**
     * Kept in the order added; duplicates and nulls are kept too, a duplicate is called twice per
     * dispatch and nulls are skipped.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();
    private SdkInfo sdkInfo;
    private String ecpm;
    private long requestId;
    private long requestSuccessTime;
    /**
     * Zero until setAdType is called.
     */
    private int adType;

    protected BaseYoYoAd(Context context, String adPlaceId) {
        mContext = context;
        this.adPlaceId = adPlaceId;
    }

    public void setSdkInfo(SdkInfo sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    @Override
    public SdkInfo getSdkInfo() {
        return sdkInfo;
    }

    @Override
    public void addCallback(Callback callback) {
        // Nothing here removes a callback, and release leaves the list as it is.
        mCallbacks.add(callback);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public String getActionType() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImgUrl1() {
        return null;
    }

    @Override
    public String getImgUrl2() {
        return null;
    }

    @Override
    public String getImgUrl3() {
        return null;
    }

    @Override
    public String getLogoUrl() {
        return null;
    }

    @Override
    public Bitmap getLogo() {
        return null;
    }

    @Override
    public int getModel() {
        return -1;
    }

    @Override
    public String getEcpm() {
        return ecpm;
    }

    @Override
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public String getAdPlaceId() {
        return adPlaceId;
    }

    @Override
    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public void setRequestSuccessTime(long time) {
        requestSuccessTime = time;
    }

    @Override
    public long getRequestSuccessTime() {
        return requestSuccessTime;
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public void bindMediaView(YoYoMediaView mediaView) {
    }

    /** The ad is being shown from now. */
    protected void stampShow() {
        if (sdkInfo != null) {
            // Each call overwrites the time, so a second show or exposure moves it to the later
            // moment.
            sdkInfo.setShowStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void exposure(View view) {
        stampShow();
    }

    @Override
    public void onAdClicked(ViewGroup group, View... clickViews) {
    }

    @Override
    public void release() {
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public void setAdType(int adType) {
        this.adType = adType;
    }

    @Override
    public boolean show(Activity activity) {
        return false;
    }

    @Override
    public void setDownloadCallBack(DownloadCallBack downloadCallBack) {
    }

    @Override
    public void bindDislike(Activity activity, DislikeInteractionCallback callback) {
    }

    public void setAdClicked(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId, View view) {
        // Iterates over a copy, so a callback that adds another during dispatch does not cause a
        // ConcurrentModificationException; the added one is first called on the next dispatch.
        // GroMoreFactory passes its requestCode and requestId in the adPlaceType and sdkPlaceId
        // slots.
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            if (callback != null) callback.onAdClick(sdkInfo, adPlaceType, sdkPlaceId, view);
        }
    }

    public void setAdDismissed(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId) {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            if (callback != null) callback.adDismissed(sdkInfo, adPlaceType, sdkPlaceId);
        }
    }

    public void setAdFail(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId, String message) {
        // GroMoreFactory calls this only for a reward video's playback error, not for load
        // failures.
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            if (callback != null) callback.adFail(sdkInfo, adPlaceType, sdkPlaceId, message);
        }
    }

    public void setAdShow(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId) {
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            if (callback != null) callback.adShow(sdkInfo, adPlaceType, sdkPlaceId);
        }
    }

    public void setRewardVerify(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId) {
        // GroMoreFactory calls this only when the reward was verified, just before setAdDismissed
        // on close.
        for (Callback callback : new ArrayList<>(mCallbacks)) {
            if (callback != null) callback.onRewardVerify(sdkInfo, adPlaceType, sdkPlaceId);
        }
    }
}
