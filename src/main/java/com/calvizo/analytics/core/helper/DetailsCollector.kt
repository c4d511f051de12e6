/*
 * Builds snapshots of app, device, memory and network details from the getters of
 * CalvizoAnalytics.callback. Each collector catches Throwable and returns null in place of
 * throwing, so a callback that is not set yet, or a getter that fails, yields a missing snapshot
 * rather than an error. App details are read once, on first access of the lazy value. The other
 * collectors read fresh values on every call.
 */
package com.calvizo.analytics.core.helper

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.models.AppDetails
import com.calvizo.analytics.core.models.DeviceDetails
import com.calvizo.analytics.core.models.MemoryDetails
import com.calvizo.analytics.core.models.NetworkDetails

internal object DetailsCollector {

    /**
     * The app's details, read from the callback on first use; null when the callback is not set
     * yet or its version getters throw.
     */
    val lazyDetails: Lazy<AppDetails?> = lazy {
        // The null returned by the catch is kept by lazy like any other result, so a first read
        // that fails leaves the app details null for as long as this object lives.
        try {
            val callback = CalvizoAnalytics.callback
            AppDetails(
                appType = CalvizoAnalytics.getConfig().getPlatformName(),
                appVersion = callback.appVersion ?: CalvizoAnalytics.getConfig().getLibraryVersion(),
                appVersionCode = callback.appVersionCode ?: 0
            )
        } catch (e: Throwable) {
            null
        }
    }

    fun collectDeviceDetails(): DeviceDetails? {
        // Optional values are read one by one so that a failing getter only drops that value
        val sdkVersion = try {
            CalvizoAnalytics.callback.sdkVersion
        } catch (e: Throwable) {
            null
        }
        val appVersion = try {
            CalvizoAnalytics.callback.appVersion
        } catch (e: Throwable) {
            null
        }
        val osName = try {
            CalvizoAnalytics.callback.osName
        } catch (e: Throwable) {
            null
        }
        val osVersion = try {
            CalvizoAnalytics.callback.osVersion
        } catch (e: Throwable) {
            null
        }
        val deviceId = try {
            CalvizoAnalytics.callback.deviceId
        } catch (e: Throwable) {
            null
        }
        val manufacturer = try {
            CalvizoAnalytics.callback.manufacturer
        } catch (e: Throwable) {
            null
        }
        // Unlike the six values above, the remaining fields share one try. A throw from any of
        // them, such as model or isTablet, makes the whole device snapshot null.
        return try {
            val callback = CalvizoAnalytics.callback
            DeviceDetails(
                callback.model,
                callback.timezone,
                callback.ramTotal,
                callback.screenDensityDpi,
                callback.displayDensity,
                callback.fontScale,
                callback.screenWidth,
                callback.batteryPercent,
                sdkVersion,
                appVersion,
                osName,
                osVersion,
                deviceId,
                manufacturer,
                callback.isTablet
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Both memory values are read in one try, so a throw from either gives null rather than a
     * partial snapshot. The inferred return type is nullable.
     */
    fun collectMemoryDetails() = try {
        CalvizoAnalytics.callback.run {
            MemoryDetails(
                memoryUsage,
                memoryClass
            )
        }
    } catch (e: Throwable) {
        null
    }

    /**
     * All four network values are read in one try, so one failing getter gives null for the whole
     * snapshot.
     */
    fun collectNetworkDetails() = try {
        CalvizoAnalytics.callback.run {
            NetworkDetails(
                isConnectedToWifi,
                networkType,
                carrierName,
                ipAddress
            )
        }
    } catch (e: Throwable) {
        null
    }

}
