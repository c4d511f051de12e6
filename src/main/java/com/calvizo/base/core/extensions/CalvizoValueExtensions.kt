package com.calvizo.base.core.extensions

import com.calvizo.preferences.PreferencesManager

/**
 * The value kept under [key] in the app's default in-memory store (what the save-key-value
 * actions write); null when nothing is kept there.
 */
fun getCalvizoValue(key: String): Any? =
    PreferencesManager.getDefaultPreferencesManager().getAllPreferences()[key]

/**
 * The value kept under [key] in the default store when it is a [T]; null when nothing, or a value
 * of another type, is kept there.
 */
@JvmName("getCalvizoValueOfType")
inline fun <reified T> getCalvizoValue(key: String): T? = getCalvizoValue(key) as? T

/** Same as [getCalvizoValue]. */
fun getPreferenceValue(key: String): Any? = getCalvizoValue(key)

/** Same as [getCalvizoValue]. */
fun getValueForKey(key: String): Any? = getCalvizoValue(key)

/** The value kept in the default store under this key; see [getCalvizoValue]. */
fun String.getStoredValue(): Any? = getCalvizoValue(this)
