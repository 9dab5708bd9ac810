package com.vallaria.common.utils;

/** Reads loosely typed values. */
public class TypeUtils {
    private TypeUtils() {
    }

    /** "true" (any case) and "1" are true; anything else, and null, false. */
    public static boolean getBoolean(String value) {
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }
}
