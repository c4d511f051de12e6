/*
 * Builds, once, a device-description query string to append to request URLs.
 */
package com.calvizo.network.constants

import android.os.Build
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

internal object DeviceQueryParams {
    /**
     * Computed when the object is first accessed. Manufacturer, brand and model are URL-encoded,
     * so a space becomes '+'. If building the string throws, it falls back to source and version
     * only.
     */
    val deviceQuery: String =
        runCatching {
            "&source=marketType&version=${Build.VERSION.RELEASE}&device_manufacturer=${URLEncoder.encode(
                Build.MANUFACTURER,
                StandardCharsets.UTF_8.name()
            )}&device_brand=${URLEncoder.encode(
                Build.BRAND,
                StandardCharsets.UTF_8.name()
            )}&device_model=${URLEncoder.encode(
                Build.MODEL,
                StandardCharsets.UTF_8.name()
            )}"
        }
            .getOrElse { "&source=marketType&version=${Build.VERSION.RELEASE}" }
}
