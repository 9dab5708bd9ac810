package com.vallaria.yoyoplat.util;

/** Text checks. */
public class StringUtils {
    private StringUtils() {
    }

    /** True for null, empty or blank text, and for the text "null". */
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty() || "null".equalsIgnoreCase(text.trim());
    }
}
