package com.vallaria.ad.bean;

import com.vallaria.ad.main.YoYoAd;

import java.util.List;

/**
 * One source of a position (adSourceId) and the ads it delivered, once loaded.
 */
public class AdResult {
    private final int adId;
    private List<YoYoAd> list;

    public AdResult(int adSourceId, int adId, int position, List<YoYoAd> list) {
        this.adId = adId;
        this.list = list;
    }

    public int getAdId() {
        return adId;
    }

    public void setList(List<YoYoAd> list) {
        this.list = list;
    }
}
