package com.vallaria.yoyoplat.util;

import java.lang.reflect.Method;

/** Reads Android system properties. */
public class PropertyUtils {
    private PropertyUtils() {
    }

    /** The property's value, or the default when it is unset or cannot be read. */
    public static String getProperty(String key, String defaultValue) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String value = (String) get.invoke(null, key, defaultValue);
            return value == null || value.isEmpty() ? defaultValue : value;
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * Whether USB debugging is to be ignored on this device, as a test device sets with the
     * property debug.yoyo.ignore_adb=1.
     */
    public static boolean isIgnoreAdb() {
        return "1".equals(getProperty("debug.yoyo.ignore_adb", "0"));
    }
}
