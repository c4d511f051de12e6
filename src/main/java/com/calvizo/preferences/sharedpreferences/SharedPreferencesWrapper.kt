package com.calvizo.preferences.sharedpreferences

import android.content.SharedPreferences
import com.calvizo.base.utility.extensions.defaultGson
import com.calvizo.base.utility.extensions.fromJsonDefault
import com.calvizo.preferences.PreferencesManager
import com.google.gson.reflect.TypeToken
import timber.log.Timber

/**
 * Typed access to one SharedPreferences file. Getters never fail: a missing key, a value of
 * another type or an unreadable object gives the default. Writes are applied at once.
 */
class SharedPreferencesWrapper(val sharedPreferences: SharedPreferences) {

    companion object {
        /**
         * The store that the developer options write to (api_env, staging server, app version);
         * it is the app's default preferences, so both sides see the same values.
         */
        @JvmStatic
        fun getDebugInstance(): SharedPreferencesWrapper = PreferencesManager.getSharedPreferences()
    }

    fun contains(key: String): Boolean = sharedPreferences.contains(key)

    fun getString(key: String, defaultValue: String = ""): String =
        readSafely(defaultValue) { sharedPreferences.getString(key, defaultValue) } ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean =
        readSafely(defaultValue) { sharedPreferences.getBoolean(key, defaultValue) }

    fun getInt(key: String, defaultValue: Int = 0): Int =
        readSafely(defaultValue) { sharedPreferences.getInt(key, defaultValue) }

    fun getLong(key: String, defaultValue: Long = 0L): Long =
        readSafely(defaultValue) { sharedPreferences.getLong(key, defaultValue) }

    fun getFloat(key: String, defaultValue: Float = 0f): Float =
        readSafely(defaultValue) { sharedPreferences.getFloat(key, defaultValue) }

    /**
     * The returned set is a copy, so callers may change it and write it back with putStringSet.
     */
    fun getStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        readSafely(defaultValue) { sharedPreferences.getStringSet(key, defaultValue)?.let { HashSet(it) } }

    /**
     * Reads the JSON stored under [key] as [typeToken]'s type; missing or unreadable JSON gives
     * [defaultValue].
     */
    fun <T> getObject(key: String, typeToken: TypeToken<T>, defaultValue: T?): T? {
        val json = getString(key, "")
        if (json.isEmpty()) return defaultValue
        return json.fromJsonDefault(typeToken) { Timber.d(it) } ?: defaultValue
    }

    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    fun putInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    /** Value-first form of [putInt]. */
    fun putInt(value: Int, key: String) = putInt(key, value)

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    /** Value-first form of [putLong]. */
    fun putLong(value: Long, key: String) = putLong(key, value)

    fun putFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    fun putStringSet(key: String, value: Set<String>?) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }

    /**
     * Stores [value] as JSON; a null value removes the key.
     */
    fun putObject(key: String, value: Any?) {
        if (value == null) {
            remove(key)
        } else {
            putString(key, defaultGson.toJson(value))
        }
    }

    /**
     * Same as [putObject], but written with commit(), so the value is on disk when this returns.
     */
    fun putObjectNow(key: String, value: Any?) {
        if (value == null) {
            sharedPreferences.edit().remove(key).commit()
        } else {
            sharedPreferences.edit().putString(key, defaultGson.toJson(value)).commit()
        }
    }

    fun remove(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    fun edit(): SharedPreferences.Editor = sharedPreferences.edit()

    /** Same as [putBoolean]. */
    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /** Same as [putString]. */
    fun saveString(key: String, value: String?) = putString(key, value)

    /** Stores a time in milliseconds, value first as the calling code passes it. */
    fun saveTimestamp(timestamp: Long, key: String) = putLong(key, timestamp)

    fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A value stored under the key with another type makes SharedPreferences throw
     * ClassCastException; the default is returned instead.
     */
    private inline fun <T> readSafely(defaultValue: T, read: () -> T): T =
        try {
            read()
        } catch (e: ClassCastException) {
            Timber.d(e)
            defaultValue
        }
}
