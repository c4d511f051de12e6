/*
 * Builds app-permission analytics events and hands them to AnalyticsManager. A click event carries
 * the permission type and its outcome. A popup-shown event carries the type plus any extra
 * properties.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.events.core.MapEvent
import com.daldelia.blinkitanalytics.events.core.PageAttributesEvent

class PermissionAnalytics {
    companion object PermissionEvents {

        /**
         * Sent as a MapEvent, unlike the popup event, with the enum constant names as the values.
         */
        fun trackPermissionClicked(
            permissionType: PermissionType,
            status: PermissionStatus
        ) {
            val eventData = hashMapOf<String, Any?>(
                "type" to permissionType.name,
                "status" to status.name
            )
            val event = MapEvent("App Permission Clicked", eventData)
            AnalyticsManager.trackEvent(event)
        }

        fun trackPermissionPopupShown(
            permissionType: PermissionType,
            properties: HashMap<String, Any?>? = null
        ) {
            val eventData: HashMap<String, Any?> =
                hashMapOf("type" to permissionType.name)
            if (properties != null) {
                // The extra properties are added after "type", so a "type" key among them replaces
                // the permission name.
                eventData.putAll(properties)
            }
            val event = PageAttributesEvent("App Permission Popup Shown", eventData)
            AnalyticsManager.trackEvent(event)
        }

    }
}
