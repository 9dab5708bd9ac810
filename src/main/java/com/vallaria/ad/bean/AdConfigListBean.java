package com.vallaria.ad.bean;

/**
 * One ad source of an ad position, as the ad config gives it: the SDK (adSourceId), its place id,
 * its weight among the position's sources and its sort key.
 */
public class AdConfigListBean {
    private int adId;
    private int adSourceId;
    private String adPlaceId;
    private int weight;
    private int sort;

    public int getAdId() {
        return adId;
    }

    public int getAdSourceId() {
        return adSourceId;
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public int getWeight() {
        return weight;
    }

    public int getSort() {
        return sort;
    }
}
