/*
 * Converts dp sizes to whole pixels at the current screen density.
 */
package com.vallaria.ad.utils;

import android.content.Context;

/**
 * Converts display sizes.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds: 10dp at density 2.75 is 27.5, which gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
