/*
 * Null-tolerant string helpers: isNull treats null and empty as missing, and notNull replaces null
 * with a default.
 */
package com.vallaria.ad.utils;

/**
 * Null-safe text helpers.
 */
public class StringUtil {

    /**
     * Text made only of spaces counts as present.
     */
    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }

    public static String notNull(String text) {
        return notNull(text, "");
    }

    public static String notNull(String text, String defaultText) {
        return text == null ? defaultText : text;
    }
}
