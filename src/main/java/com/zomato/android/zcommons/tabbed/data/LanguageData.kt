package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of one entry of the home data's "language_data" (a language the app can be shown in).
 * The app reads none of its fields, so none are declared.
 */
class LanguageData : Serializable
