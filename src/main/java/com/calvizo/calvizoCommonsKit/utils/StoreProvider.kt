package com.calvizo.calvizoCommonsKit.utils

import com.calvizo.preferences.appstore.AppStorePreferencesManager

/**
 * The app-wide store that pages dispatch to, register their action handlers with and subscribe
 * to: the default preferences store.
 */
object StoreProvider {
    fun getStore(): AppStorePreferencesManager = getDefaultPreferencesManager()
}
