/*
 * Typed wrappers over SharedPreferences files opened with MODE_PRIVATE | MODE_MULTI_PROCESS.
 * getSpValue and putSpValue choose the typed getter or putter from the runtime class of the
 * default or value. The named helpers fix both the key and the "common" file. Several helpers take
 * their context from YoYoApplication.instance rather than from the caller, so the application
 * object must exist before they run.
 */
package com.peltenia.video.commonfunction.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vallaria.yoyoplat.util.PropertyUtils;
import com.peltenia.video.app.YoYoApplication;

public class NotificationPrefs {

    /**
     * 获取sp的值
     */
    public static Object getSpValue(Context context, String key,
            Object def, String name) {
        // This returns null here instead of the default, so helpers that cast the result to long
        // or boolean need a non-null context.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(name,
                Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        // The default's class selects the getter, so a default of 0L reads with getLong. A null
        // default or an unlisted type such as Double returns null.
        if (def instanceof String) {
            return sp.getString(key, (String) def);
        } else if (def instanceof Integer) {
            return sp.getInt(key, (Integer) def);
        } else if (def instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Float) {
            return sp.getFloat(key, (Float) def);
        } else if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        } else {
            return null;
        }
    }

    public static long getAddBlackListTime(Context context) {
        // The 0L default routes the read through getLong, matching the long written by
        // setAddBlackListTime.
        return (long) getSpValue(context, "addBlackListTime", 0L, "common");
    }

    public static String getTwoButtonOngoingNotificationInfo(String posId) {
        return (String) getSpValue(YoYoApplication.instance.getApplicationContext(),
                "two_button_ongoing_notification_info_" + posId, "0_0_0", "common");
    }

    public static long getLastUseWalletTime() {
        return (long) getSpValue(YoYoApplication.instance.getApplicationContext(),
                "last_use_wallet_time", 0L, "common");
    }

    public static boolean isAdbEnable(Context context) {
        // When PropertyUtils reports that adb is ignored, this returns false without reading
        // storage. The USB variant below does the same.
        boolean ignoreAdb = PropertyUtils.isIgnoreAdb();
        if (ignoreAdb) return false;
        return (boolean) getSpValue(context, "adbEnable", false, "common");
    }

    public static boolean isAdbUsbEnable(Context context) {
        boolean ignoreAdb = PropertyUtils.isIgnoreAdb();
        if (ignoreAdb) return false;
        return (boolean) getSpValue(context, "adbUsbEnable", false, "common");
    }

    /**
     * 设置sp的值
     */
    public static void putSpValue(Context context, String key,
            Object value, String name) {
        // Unlike getSpValue there is no null check, so a null context throws.
        SharedPreferences.Editor editor = context.getSharedPreferences(
                name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            // A value of any other type reaches apply with nothing put, so nothing changes.
            editor.putLong(key, (Long) value);
        }
        // apply commits to memory at once and writes to disk asynchronously.
        editor.apply();
    }

    public static void setAdbEnable(Context context, boolean bool) {
        putSpValue(context, "adbEnable", bool, "common");
    }

    public static void setAddBlackListTime(Context context, long time) {
        putSpValue(context, "addBlackListTime", time, "common");
    }

    public static void setHasCardEffectiveTime(Context context) {
        // Stores milliseconds, unlike the seconds used by NotificationFrequencyLimiter.
        putSpValue(context, "setHasCardEffectiveTime", System.currentTimeMillis(), "common");
    }

    public static void setTwoButtonOngoingNotificationInfo(String posId, int use, long time, long displayTime) {
        putSpValue(YoYoApplication.instance.getApplicationContext(),
                "two_button_ongoing_notification_info_" + posId, use + "_" + time + "_" + displayTime, "common");
    }
}
