package com.calvizo.analytics.core.init.interfaces

import android.content.Context

/**
 * Non-null values must always be available; DetailsCollector treats a throwing getter as missing
 * data.
 */
interface AnalyticsCallback {

    val sdkVersion: Int?
    val model: String
    val locale: String
    val timezone: String
    val deviceName: String
    val ramTotal: Int
    val appVersion: String?
    val appVersionCode: Int?
    val memoryUsage: Float
    val screenScale: Float
    val screenWidth: Int
    /**
     * Nullable values may be absent, such as location, identity and network fields.
     */
    val latitude2: Double?
    val longitude2: Double?
    val ipAddress: String?
    val userId: String?
    val carrierName: String?
    val manufacturer: String?
    val cpuCount: Int
    val displayDensity: Float
    val screenDensityDpi: Int
    val fontScale: Float
    val textScale: Float
    val batteryPercent: Int
    val batteryTemperature: Float
    val speed: Double?
    val accuracy: Double?
    val deviceId: String?
    val isTablet: Boolean
    val memoryClass: Int
    val isConnectedToWifi: Boolean
    val isRooted: Boolean

    /**
     * Exposes a Context, so implementations hold one for as long as AnalyticsManager keeps the
     * callback.
     */
    val context: Context
    val networkType: String
    val osVersion: String?

    val osName: String?

    val brand: String?

    /**
     * Events that Jumbo sends per sync batch, and the cached count above which it syncs at once;
     * null leaves Jumbo's own batch of 50.
     */
    val batchSize: Int?
        get() = null

    /** Megabytes that the image cache takes on disk. */
    fun imageCacheSizeInMbs(): Float

    /** Megabytes that the video cache takes on disk. */
    fun videoCacheSizeInMbs(): Float

    /** Megabytes that the animation cache takes on disk. */
    fun lottieCacheSizeInMbs(): Float

    fun isDarkModeEnabled(): Boolean

    /** Sends the event that [eventBuilder] builds, on the analytics thread. */
    fun track(eventBuilder: () -> Any?) = com.calvizo.analytics.core.CalvizoAnalytics.jumbo.track(eventBuilder)

}
