package com.daldelia.blinkitanalytics.identification.model

import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.quickdelivery.init.QuickDeliveryLib

/**
 * Holds the user details.
 *
 * @property userId User identifier.
 * @property externalUserId Other identifier of the user.
 * @property androidId Custom Android Id of the user's device.
 * @property userPhone Phone number of the user; null when signed out.
 */
data class UserModel(
    val userId: String?,
    val externalUserId: String? = null,
    private val androidId: String? = null,
    val userPhone: String? = null
) {
    /**
     * Gets the custom Android Id if it is set and differs from the default one, else the default one.
     */
    fun getAndroidId(): String {
        // A custom id equal to the device default is treated as unset, so both branches return the
        // same value.
        return if (androidId != null && androidId != defaultAndroidId()) {
            androidId
        } else {
            defaultAndroidId()
        }
    }

    /**
     * Called on each getAndroidId call rather than cached; throws ClassCastException if the
     * analytics provider is not a QuickDeliveryLib.
     */
    private fun defaultAndroidId(): String =
        (AnalyticsState.getCallback() as QuickDeliveryLib).quickDeliverySDKCallback.getAndroidId().orEmpty()
}
