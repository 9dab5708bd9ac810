package com.vallaria.ad.utils;

import com.vallaria.yoyoplat.util.LogUtil;

/**
 * The ad layer's statistics: what happened to the ad of a position (adId; negative when no source
 * served it), by code: 3 shown, 4 failed, 5 clicked, 6 skipped, 8 no source list or exposed,
 * 11 loaded or splash shown, 12 reward closed, 14 no further source. Each goes to the log under
 * the tag AdStatistics.
 */
public class AnalysisUtils {

    public static void addStatistics(int position, int adId, int code) {
        LogUtil.d("AdStatistics", "position=" + position + " adId=" + adId + " code=" + code);
    }
}
