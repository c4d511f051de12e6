package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of the "sdk" part of the home data (settings for the third-party SDKs the app starts).
 * The app reads none of its fields, so none are declared.
 */
class Sdk : Serializable
