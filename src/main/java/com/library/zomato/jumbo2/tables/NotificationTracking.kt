/*
 * Declares enums for notification and permission events, plus a Builder data class in which every
 * field defaults to null. Only FlowType carries a string value, with a lookup that maps text back
 * to a constant and falls back to FLOW_TYPE_UNSPECIFIED.
 */
package com.library.zomato.jumbo2.tables

class NotificationTracking {

    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        EVENT_NAME_PERMISSION_REQUEST,
        EVENT_NAME_PERMISSION_GRANTED,
        EVENT_NAME_PERMISSION_DENIED,
        EVENT_NAME_NOTIFICATION_RECEIVED_IN_SERVICE,
        EVENT_NAME_OLD_NOTIFICATION_PAYLOAD_RECEIVED_IN_SERVICE,
        EVENT_NAME_NOTIFICATION_IMPRESSION,
        EVENT_NAME_NOTIFICATION_DISMISS,
        EVENT_NAME_NOTIFICATION_INTERACTION,
        EVENT_NAME_NOTIFICATION_CHANNEL_MISMATCH,
        EVENT_NAME_NOTIFICATION_IMPRESSION_ERROR,
        EVENT_NAME_NOTIFICATION_IMPORTANCE_CHANGES,
        EVENT_NAME_NOTIFICATION_TOKEN_REFRESH,
        EVENT_NAME_NOTIFICATION_INVALID_PAYLOAD,
        EVENT_NAME_NOTIFICATION_INVALID_CHANNEL_ID,
        EVENT_NAME_NOTIFICATION_CHANNEL_UNASSIGNED_ID,
        EVENT_NAME_NOTIFICATION_ERROR,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_VISIBLE,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_DISMISS,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_POSITIVE_BUTTON_TAPPED,
        EVENT_NAME_PERMISSION_REQUEST_POP_UP_NEGATIVE_BUTTON_TAPPED,
        EVENT_NAME_NOTIFICATION_PERMISSION_STATUS;
    }

    enum class EntityType {
        ENTITY_TYPE_UNSPECIFIED,
        ENTITY_TYPE_ADS,
    }

    /**
     * flowType is the key that get compares against. Keys must stay distinct, because get returns
     * the first constant that matches.
     */
    enum class FlowType(val flowType: String) {
        FLOW_TYPE_UNSPECIFIED("unspecified"),
        FLOW_TYPE_DINING("dining"),
        FLOW_TYPE_O2("o2"),
        FLOW_TYPE_CHAT("chat"),;

        companion object {
            @JvmStatic
            fun get(type: String?): FlowType {
                return values().firstOrNull { it.flowType.equals(type, true) }
                    ?: FLOW_TYPE_UNSPECIFIED
            }
        }
    }

    /**
     * PERMISSION_TYPE_UNSPECIFIED is declared last here, whereas the other enums put their
     * unspecified value first.
     */
    enum class IsNotificationPermissionAllowed {
        PERMISSION_ALLOWED,
        PERMISSION_NOT_ALLOWED,
        PERMISSION_TYPE_UNSPECIFIED,
    }

    enum class NotificationEventSourceType {
        TYPE_UNSPECIFIED,
        NOTIFICATION_PERMISSION_FULL_SCREEN,
        NOTIFICATION_PERMISSION_HOME_SCREEN,
        NOTIFICATION_PERMISSION_CRYSTAL_SCREEN,
    }

    /**
     * Unlike MenuTracking.Builder, even eventName defaults to null, so a Builder made with no
     * arguments has every field null. errorMessage and stackTrace sit beside the display fields
     * for error events.
     */
    data class Builder(
        val appMetaData: AppMetaData? = null,
        val eventName: EventName? = null,
        val entityType: EntityType? = null,
        val flowType: FlowType? = null,
        val title: String? = null,
        val subtext: String? = null,
        val body: String? = null,
        val deeplink: String? = null,
        val action: String? = null,
        val trackId: String? = null,
        val notificationId: Int? = null,
        val commandType: String? = null,
        val isNotificationDisplayed: Boolean? = null,
        val errorMessage: String? = null,
        val stackTrace: String? = null,
        val sourceType: NotificationEventSourceType? = null,
        val isNotificationPermissionAllowed: IsNotificationPermissionAllowed? = null,
    )
}
