/*
 * Holds a host app's identity and version data; apiVersionCode falls back to versionCode when it
 * is not given.
 */
package com.calvizo.calvizoCommonsKit.utils.hostapp.models

import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import java.io.Serializable

data class HostAppConstants(
    val appType: HostAppType,
    val appFlavor: String,
    val versionName: String,
    val versionCode: Int,
    val apiVersionCode: Int = versionCode,
    val authKey: String
) : Serializable
