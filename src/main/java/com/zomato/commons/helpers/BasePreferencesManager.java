/*
 * Gives static access to one SharedPreferences file, "application_settings", which init opens in
 * private mode. Until init has run, every getter returns its default and every put writer does
 * nothing. The writers are synchronized on the class and commit with apply.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * A Helper class for dealing with SharedPreferences
 */
public class BasePreferencesManager {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        // Only the first init opens the file; later calls, even with another context, keep the
        // first instance.
        if (preferences == null) {
            preferences = context.getSharedPreferences("application_settings",
                    Context.MODE_PRIVATE);
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Before init every getter returns defValue; for example, getBoolean("k", true) gives
        // true.
        return preferences != null ? preferences.getBoolean(key, defValue) : defValue;
    }

    public static int getInt(String key, int defValue) {
        if (preferences != null) {
            return preferences.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    public static long getLong(String key, long defValue) {
        return preferences != null ? preferences.getLong(key, defValue) : defValue;

    }

    public static String getString(String key, String defValue) {
        return preferences != null ? preferences.getString(key, defValue) : defValue;

    }

    /**
     * The set that preferences hand back must not be edited in place: callers copy it before
     * changing it and write the copy back.
     */
    public static Set<String> getStringSet(String key, Set<String> defValue) {
        // Once preferences is open, a missing key returns the defValue passed in.
        return preferences != null ? preferences.getStringSet(key, defValue) : defValue;
    }

    /**
     * synchronized on the class makes the writers run one at a time. apply updates the in-memory
     * values at once and writes to disk in the background, so no success or failure is reported.
     */
    public static synchronized void putBoolean2(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /**
     * In this writer the value comes first and the key second.
     */
    public static synchronized void putInt2(int value, String key) {
        if (preferences != null) {
            preferences.edit().putInt(key, value).apply();
        }
    }

    public static synchronized void putLong2(long value, String key) {
        if (preferences != null) {
            preferences.edit().putLong(key, value).apply();
        }
    }

    public static synchronized void putString2(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    public static synchronized void putStringSet2(String key, Set<String> value) {
        if (preferences != null) {
            preferences.edit().putStringSet(key, value).apply();
        }
    }

    /**
     * remove2 uses preferences without a null check, so init must run first. Removing a key that
     * is not stored changes nothing.
     */
    public static void remove2(String key) {
        preferences.edit().remove(key).apply();
    }

    // The plain names that most callers use; each delegates to the suffixed writer. putInt and
    // putLong take either order of key and value.

    public static void putBoolean(String key, boolean value) {
        putBoolean2(key, value);
    }

    public static void putInt(int value, String key) {
        putInt2(value, key);
    }

    public static void putInt(String key, int value) {
        putInt2(value, key);
    }

    public static void putLong(long value, String key) {
        putLong2(value, key);
    }

    public static void putLong(String key, long value) {
        putLong2(value, key);
    }

    public static void putString(String key, String value) {
        putString2(key, value);
    }

    public static void putStringSet(String key, Set<String> value) {
        putStringSet2(key, value);
    }

    public static void remove(String key) {
        remove2(key);
    }
}
