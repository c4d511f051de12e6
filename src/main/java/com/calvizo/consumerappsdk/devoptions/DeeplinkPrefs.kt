/*
 * Persists the last entered deeplink under one preference key; reading it before any save yields
 * an empty string.
 */
package com.calvizo.consumerappsdk.devoptions

import com.calvizo.preferences.PreferencesManager

object DeeplinkPrefs {
    const val DEEPLINK_TEXT = "deeplink_text"

    fun getDeeplink(): String = PreferencesManager.getString(DEEPLINK_TEXT, "")

    fun saveDeeplink(deeplink: String) {
        PreferencesManager.putString(DEEPLINK_TEXT, deeplink)
    }
}
