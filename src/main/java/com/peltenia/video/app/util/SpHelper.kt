/*
 * Each call looks up the prefs file again through the application context, so
 * YoYoApplication.onCreate must already have set instance. put chooses a writer by the value's
 * runtime type. Doubles and objects are stored as strings, so getString also returns them. Every
 * write uses apply, which returns before the data reaches disk.
 */
package com.peltenia.video.app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.peltenia.video.app.YoYoApplication
import java.lang.reflect.Type

/**
 * The app's saved settings, in one SharedPreferences file. Booleans, numbers and strings are kept
 * as themselves; any other value as its JSON, read back with getObject.
 */
object SpHelper {

    private val gson = Gson()

    /**
     * A getter, not a cached field: each access asks the context for the file again.
     */
    private val prefs: SharedPreferences
        get() = YoYoApplication.getAppContext().getSharedPreferences("yoyo_settings", Context.MODE_PRIVATE)

    fun put(key: String, value: Any?) {
        when (value) {
            // A null value deletes the key; no null is stored.
            null -> remove(key)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            is String -> putString(key, value)
            else -> putObject(key, value)
        }
    }

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * SharedPreferences throws ClassCastException when a key written with putInt is read with
     * getLong, or the reverse, so read with the matching getter.
     */
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /** Kept as text, so no precision is lost. */
    fun putDouble(key: String, value: Double) = putString(key, value.toString())

    /**
     * A null string removes the key, as SharedPreferences does for putString with null.
     */
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * A null object reaches putString as null and so removes the key.
     */
    fun putObject(key: String, value: Any?) = putString(key, value?.let { gson.toJson(it) })

    fun putList(key: String, value: List<*>?) = putObject(key, value)

    fun getBoolean(key: String, default: Boolean = false) = prefs.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0) = prefs.getInt(key, default)

    fun getLong(key: String, default: Long = 0) = prefs.getLong(key, default)

    /**
     * A missing key or text that is not a number gives the default: "2.5" reads as 2.5, "abc" as
     * the default.
     */
    fun getDouble(key: String, default: Double = 0.0) = getString(key)?.toDoubleOrNull() ?: default

    fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    /** The stored value as it was put, or the default. */
    fun getValue(key: String, default: Any?): Any? = prefs.all[key] ?: default

    /**
     * A missing key gives null; malformed JSON makes Gson throw.
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? = getString(key)?.let { gson.fromJson(it, clazz) }

    /**
     * Needs a full generic Type, such as a TypeToken's, so that list elements keep their type.
     */
    fun <T> getObject(key: String, type: Type): T? = getString(key)?.let { gson.fromJson<T>(it, type) }

    fun <T> getBean(key: String, clazz: Class<T>): T? = getObject(key, clazz)

    fun hasKey(key: String) = prefs.contains(key)

    fun remove(key: String) = prefs.edit().remove(key).apply()
}
