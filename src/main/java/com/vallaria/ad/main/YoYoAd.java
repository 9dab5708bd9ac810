package com.vallaria.ad.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.vallaria.ad.bean.SdkInfo;

/**
 * One loaded ad of any source, as the app shows it.
 */
public interface YoYoAd {
    SdkInfo getSdkInfo();

    /** Registers a callback for this ad's events; there may be several. */
    void addCallback(Callback callback);

    String getTitle();

    String getDescription();

    String getBrandName();

    String getActionType();

    String getIconUrl();

    String getImgUrl1();

    String getImgUrl2();

    String getImgUrl3();

    String getLogoUrl();

    Bitmap getLogo();

    int getModel();

    String getEcpm();

    void setEcpm(String ecpm);

    int getSource();

    String getSourceName();

    String getAdPlaceId();

    void setRequestId(long requestId);

    long getRequestId();

    void setRequestSuccessTime(long time);

    long getRequestSuccessTime();

    /** True for a template (express) ad, whose view the SDK renders. */
    boolean isNativeExpress();

    View getView();

    void bindMediaView(YoYoMediaView mediaView);

    /** The ad's view is on screen. */
    void exposure(View view);

    void onAdClicked(ViewGroup group, View... clickViews);

    String getSdkVersion();

    void release();

    boolean isValid();

    int getAdType();

    void setAdType(int adType);

    /** Shows a full-screen ad; false when this ad cannot show itself. */
    boolean show(Activity activity);

    void setDownloadCallBack(DownloadCallBack downloadCallBack);

    void bindDislike(Activity activity, DislikeInteractionCallback callback);

    /** What happens to a shown ad. */
    interface Callback {
        void onAdClick(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId, View view);

        void adDismissed(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId);

        void adFail(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId, String message);

        void adShow(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId);

        void onRewardVerify(SdkInfo sdkInfo, int adPlaceType, long sdkPlaceId);
    }

    /** The download of an app that an ad offers. */
    interface DownloadCallBack {
        void onStartDownload();

        void onDownloadPaused();

        void onDownloadFailed();

        void onDownloadFinished();

        void onInstalled();
    }
}
