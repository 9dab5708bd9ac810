/*
 * Wraps one Gson instance that all callers share for converting objects to and from JSON text.
 */
package com.vallaria.yoyoplat.util;

import com.google.gson.Gson;

/** JSON with one shared Gson. */
public class GsonUtils {
    /**
     * Gson instances are thread-safe, so this single static instance serves concurrent calls.
     */
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
