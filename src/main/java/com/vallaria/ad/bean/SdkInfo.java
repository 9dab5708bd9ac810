/*
 * A mutable record of one ad request. The SDK version, source, place and position are fixed at
 * construction. Setters then fill in its type, request place, request count, and its request
 * start, request end and show start times. Clicks are counted one at a time through adClick, while
 * the request count is set whole.
 */
package com.vallaria.ad.bean;

/**
 * One request of one ad source: which SDK and place served it, for which ad position, and when it
 * was requested, loaded and shown.
 */
public class SdkInfo {
    private final String sdkVersion;
    private final String source;
    private final String adPlaceId;
    private final int position;
    /**
     * These two are set in the constructor but can be replaced through their setters, unlike the
     * four fields above them.
     */
    private String noticeType;
    private String dialogAction;
    private int adType;
    private int requestPlace;
    private int clickTimes;
    private int requestTimes;
    private long requestStartTime;
    private long requestEndTime;
    /**
     * Of the three times, only this one can be read back.
     */
    private long showStartTime;

    public SdkInfo(String sdkVersion, String source, String adPlaceId, int position, String noticeType, String dialogAction) {
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.adPlaceId = adPlaceId;
        this.position = position;
        this.noticeType = noticeType;
        this.dialogAction = dialogAction;
    }

    /** Counts a click on the ad. */
    public void adClick() {
        clickTimes++;
    }

    public int getClickTimes() {
        return clickTimes;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSource() {
        return source;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setRequestPlace(int requestPlace) {
        this.requestPlace = requestPlace;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setDialogAction(String dialogAction) {
        this.dialogAction = dialogAction;
    }

    public void setRequestTimes(int requestTimes) {
        this.requestTimes = requestTimes;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setShowStartTime(long showStartTime) {
        this.showStartTime = showStartTime;
    }

    public long getShowStartTime() {
        return showStartTime;
    }

    @Override
    public String toString() {
        // Only six fields appear here, so a log line built from it leaves out the SDK version,
        // notice type, dialog action, request place and all the times.
        return "SdkInfo{source=" + source + ", adPlaceId=" + adPlaceId + ", position=" + position + ", adType=" + adType
                + ", requestTimes=" + requestTimes + ", clickTimes=" + clickTimes + "}";
    }
}
