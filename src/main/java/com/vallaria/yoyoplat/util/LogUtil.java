/*
 * Sends debug and error messages to android.util.Log, using the tag YoYoAd when the caller gives
 * none.
 */
package com.vallaria.yoyoplat.util;

import android.util.Log;

/** Logging for the ad and platform layer. */
public class LogUtil {
    private LogUtil() {
    }

    public static void d(String msg) {
        d("YoYoAd", msg);
    }

    public static void e(String msg) {
        e("YoYoAd", msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
