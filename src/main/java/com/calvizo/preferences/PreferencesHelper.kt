package com.calvizo.preferences

/**
 * The app's preferences under the name the address screens read them by: the same
 * [PreferencesManager].
 */
typealias PreferencesHelper = PreferencesManager
