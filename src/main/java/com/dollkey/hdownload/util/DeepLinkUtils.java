package com.dollkey.hdownload.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Links that notices and pages open. */
public class DeepLinkUtils {

    private DeepLinkUtils() {
    }

    /** The intent that opens url; any activity that can view it. */
    public static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Whether an activity on this device can open url. */
    public static boolean resolveAction(Context context, String url) {
        return !TextUtils.isEmpty(url)
                && !context.getPackageManager().queryIntentActivities(viewIntent(url), 0).isEmpty();
    }
}
