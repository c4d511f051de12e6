package com.amazon.android.apay.commonlibrary.interfaces.model

import android.content.Context

/**
 * Who the instrumentation events come from: the app's context, the merchant's client id, the
 * app's name and version, and any extra metadata sent with each upload.
 */
data class ClientSdkData(
    val context: Context,
    val clientId: String,
    val appName: String,
    val appVersion: String,
    val appMetadata: String? = null
)
