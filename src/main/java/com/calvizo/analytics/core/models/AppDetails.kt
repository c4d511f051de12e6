/*
 * Holds the app's type, version, version code and optional flavor as a serializable value, and
 * flattens them into a snake_case event map.
 */
package com.calvizo.analytics.core.models

import java.io.Serializable

data class AppDetails(
    val appType: String,
    val appVersion: String,
    val appVersionCode: Int,
    val appFlavor: String? = null
) : Serializable {

    fun toEventMap(): Map<String, Any> = buildMap {
        put("app_type", appType)
        put("app_version", appVersion)
        put("app_version_code", appVersionCode)
        // When there is no flavor, its key is left out of the map rather than set to null.
        val flavor = appFlavor
        if (flavor != null) {
            put("app_flavor", flavor)
        }
    }
}
