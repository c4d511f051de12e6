/*
 * The event kinds a payload can report as AppRefreshPayload.type.
 */
package com.calvizo.calvizoCommonsKit.utils.apprefresh.constants

enum class AppRefreshTrigger {
    MANUAL_LOCATION_CHANGE,
    ACCESS_TOKEN_REFRESH,
    LOGOUT,
    EXPRESS_ETA_UPDATED,
    ORDER_PLACED,
    DEFAULT,
    CHECKOUT_ETA_UPDATED
}
