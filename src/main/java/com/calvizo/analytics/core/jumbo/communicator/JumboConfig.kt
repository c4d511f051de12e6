package com.calvizo.analytics.core.jumbo.communicator

import com.calvizo.analytics.core.init.interfaces.AnalyticsCallback

class JumboConfig(@JvmField val callback: AnalyticsCallback) {

    /**
     * Constant values; the stored callback is not read by these methods.
     */
    fun getPlatformName(): String {
        return "bistro_android"
    }

    fun getLibraryVersion(): String {
        return "2.19.0"
    }

    /** The app's type in the tables: the platform it runs as. */
    fun getAppType(): String = getPlatformName()

    /** The app version that the host app reports. */
    fun getAppVersion(): String? = callback.appVersion

    /** The device id that the host app reports. */
    fun getDeviceId(): String? = callback.deviceId

}
