/*
 * Sends events and user profiles to CleverTap through CleverTapManager. A data_sent_to_ct
 * preference flag decides how onReady sends the profile. When the flag is false, onReady registers
 * the profile and sets the flag; when it is true, onReady only pushes the profile. onForeground
 * always registers and sets the flag, and onBackground clears it, so the next onReady after going
 * to the background registers again. Both event kinds are pushed with their name and properties
 * unchanged.
 */
package com.calvizo.consumerappsdk.analytics.client.clevertap

import android.content.Context
import com.calvizo.consumerappsdk.libraries.clevertap.CleverTapManager
import com.calvizo.preferences.PreferencesManager
import com.daldelia.blinkitanalytics.base.client.EventClient
import com.daldelia.blinkitanalytics.base.client.models.EventPayload
import com.daldelia.blinkitanalytics.base.init.AnalyticsState
import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.quickdelivery.init.QuickDeliveryLib

class CleverTapAnalyticsClient(applicationContext: Context) : EventClient(applicationContext) {

    override fun onReady() {
        val isDataSent =
            PreferencesManager.getInstance().getBoolean("data_sent_to_ct", false)
        if (!isDataSent) {
            CleverTapManager.registerPermissionsConst(buildUserAttributes())
            // The flag is set only after registration returns, so if registration throws, the flag
            // stays false for the next call.
            PreferencesManager.getInstance().putBoolean("data_sent_to_ct", true)

        } else {
            val userAttributes = buildUserAttributes()
            CleverTapManager.pushProfile(userAttributes)
        }
    }

    override fun initialize(applicationContext: Context) {
        CleverTapManager.applyUserState()
    }

    override fun trackEvent(payload: EventPayload) {
        CleverTapManager.pushEvent(payload.name, payload.properties)
    }

    override fun trackTableEvent(payload: EventPayload) {
        // Table events take the same path as plain events, with no name mapping.
        CleverTapManager.pushEvent(payload.name, payload.properties)
    }

    override fun getClientName(): String = "CLEVERTAP"

    override fun onForeground() {
        CleverTapManager.registerPermissionsConst(buildUserAttributes())
        PreferencesManager.getInstance().putBoolean("data_sent_to_ct", true)
    }

    override fun onBackground() {
        PreferencesManager.getInstance().putBoolean("data_sent_to_ct", false)
    }

    companion object {
        /**
         * Builds the profile in insertion order. Later puts overwrite earlier keys but keep their
         * original position. Backend and custom attributes can replace the identity and session
         * fields, the cart and install fields then replace any matching keys from those maps, and
         * the permission entries win over everything.
         */
        private fun buildUserAttributes(): LinkedHashMap<String, Any?> {
            val userAttributes = LinkedHashMap<String, Any?>()
            val identityAttributes = AnalyticsIdentity.userAttributes
            // The same user id goes under both Identity and user_id.
            userAttributes["Identity"] = identityAttributes.userDetails.userId
            userAttributes["user_id"] = identityAttributes.userDetails.userId
            val maxioSessionInfo = AnalyticsIdentity.sessionAttributes
            // Throws ClassCastException unless the analytics callback is a QuickDeliveryLib.
            userAttributes["session_uuid"] =
                (AnalyticsState.getCallback() as QuickDeliveryLib).calvizoAnalyticsLibCallback.getSessionId()
            userAttributes["session_launch_source"] =
                maxioSessionInfo.sessionDetails.deeplink
            val extraAttributes = AnalyticsIdentity.backendAttributes
            // A null backend map adds nothing.
            userAttributes.putAll(extraAttributes.attributes ?: LinkedHashMap())
            val maxioCustomAttributes = AnalyticsIdentity.frontendAttributes
            userAttributes.putAll(maxioCustomAttributes.customAttributes)
            userAttributes["cart_id"] =
                maxioCustomAttributes.cartAttributes.cartData.cartId
            val installAttributes = AnalyticsIdentity.acquisitionAttributes
            userAttributes["install_source"] = installAttributes.acquisitionData.source
            userAttributes["install_campaign"] = installAttributes.acquisitionData.campaign
            userAttributes["install_medium"] = installAttributes.acquisitionData.medium
            userAttributes["install_referrer"] = installAttributes.acquisitionData.referrer

            val permissionState = CleverTapManager.getNotificationPermissionMap()
            // When there is no permission map, the profile has no permission entries.
            if (permissionState != null) {
                userAttributes.putAll(permissionState)
            }
            return userAttributes
        }
    }
}
