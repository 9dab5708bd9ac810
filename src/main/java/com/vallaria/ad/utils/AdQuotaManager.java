package com.vallaria.ad.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts, per day, what each source's ads of a kind did: action 1 shown, 2 requested, 3 clicked,
 * 4 clicked again past the click limit.
 */
public class AdQuotaManager {
    /** Clicks on one ad beyond this are repeated clicks. */
    private static final int CLICK_LIMIT = 1;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("yoyo_ad_quota", Context.MODE_PRIVATE);
    }

    private static String key(int adType, int adSourceId, int action) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        return day + "_" + adType + "_" + adSourceId + "_" + action;
    }

    /** Counts the action once in the day's tally. */
    public static void recordAdAction(Context context, int adType, int adSourceId, int action) {
        String key = key(adType, adSourceId, action);
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    /** Counts a repeated click, and keeps the most clicks one ad got today. */
    public static void recordAdAction(Context context, int adType, int adSourceId, int action, int clickTimes) {
        recordAdAction(context, adType, adSourceId, action);
        String key = key(adType, adSourceId, action) + "_clicks";
        SharedPreferences prefs = prefs(context);
        prefs.edit().putInt(key, Math.max(prefs.getInt(key, 0), clickTimes)).apply();
    }

    public static boolean isOverClickTimes(Context context, int adType, int adSourceId, int clickTimes) {
        return clickTimes > CLICK_LIMIT;
    }
}
