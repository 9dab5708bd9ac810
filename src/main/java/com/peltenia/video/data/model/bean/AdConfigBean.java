package com.peltenia.video.data.model.bean;

import java.io.Serializable;

/**
 * The ad of one place in the app: the ad layer's position (adId), its kind (adType: 1 splash,
 * 2 template, 5 interstitial, 6 reward video) and how often a day it may be requested and shown
 * (0 without a limit).
 */
public class AdConfigBean implements Serializable {
    private int adId;
    private int adPlace;
    private int adType;
    private int dayRequestLimit;
    private int dayShowLimit;

    public int getAdId() {
        return adId;
    }

    public int getAdPlace() {
        return adPlace;
    }

    public int getAdType() {
        return adType;
    }

    public int getDayRequestLimit() {
        return dayRequestLimit;
    }

    public int getDayShowLimit() {
        return dayShowLimit;
    }
}
