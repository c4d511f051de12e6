/*
 * Holds a snapshot of a device's screen size, font and zoom scaling, densities, optional
 * capability levels and accessibility flag, and flattens it into a snake_case map for an event
 * payload through toEventMap.
 */
package com.calvizo.analytics.core.models

import java.io.Serializable

data class DeviceDetails(
    val osVersion: String,
    val deviceName: String,
    val heightInPx: Int,
    val widthInPx: Int,
    val fontScale: Float,
    val zoomScale: Float,
    val defaultDensity: Int,
    val currentDensity: Int,
    val refreshRate: Int? = null,
    val cpuLevel: String? = null,
    val memoryLevel: String? = null,
    val storageLevel: String? = null,
    val networkLevel: String? = null,
    val batteryLevel: String? = null,
    val isAccessibilityEnabled: Boolean = false,
) : Serializable {
    fun toEventMap(): Map<String, Any> {
        return buildMap {
            put("os_version", osVersion)
            put("device_name", deviceName)
            put("height_in_px", heightInPx)
            put("width_in_px", widthInPx)
            put("font_scale", fontScale)
            put("zoom_scale", zoomScale)
            put("default_density", defaultDensity)
            put("current_density", currentDensity)
            // Nullable fields are written only when set, which keeps the map's values non-null as
            // Map<String, Any> requires; a missing key means the value was not supplied.
            refreshRate?.let { put("refresh_rate", it) }
            cpuLevel?.let { put("cpu_level", it) }
            memoryLevel?.let { put("memory_level", it) }
            storageLevel?.let { put("storage_level", it) }
            networkLevel?.let { put("network_level", it) }
            batteryLevel?.let { put("battery_level", it) }
            // Unlike the other defaulted fields, this one is always present, false unless given.
            put("is_accessibility_enabled", isAccessibilityEnabled)
        }
    }
}
