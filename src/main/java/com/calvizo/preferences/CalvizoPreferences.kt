package com.calvizo.preferences

/**
 * The app's preferences under the name the cart screen reads them by: the same
 * [PreferencesManager].
 */
typealias CalvizoPreferences = PreferencesManager
