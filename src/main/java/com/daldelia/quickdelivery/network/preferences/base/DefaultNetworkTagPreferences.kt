/*
 * Base session preferences that take the session id and device id from the SDK callback's URLs,
 * with no extras, an expiry of 30, and token updates ignored.
 */
package com.daldelia.quickdelivery.network.preferences.base

import com.calvizo.network.preferences.interfaces.SessionPreferences
import com.daldelia.quickdelivery.init.QuickDeliveryLib

open class DefaultNetworkTagPreferences : SessionPreferences {
    /**
     * Final, so subclasses cannot change the session id.
     */
    final override fun getSessionId(): String = QuickDeliveryLib.quickDeliverySDKCallback.getBaseUrl()

    override fun getDeviceId(): String =
        QuickDeliveryLib.quickDeliverySDKCallback.getApiCallback().baseApiUrl

    override fun getExtras(): Map<String, String>? = null

    override fun getExpiryTime(): Long = 30

    final override fun setToken(currentUrl: String) {
        // NA
    }

    companion object
}
