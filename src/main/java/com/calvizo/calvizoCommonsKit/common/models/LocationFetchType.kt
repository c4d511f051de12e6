/*
 * Enumerates four location fetch types: Wi-Fi, GPS, and device or session last location.
 */
package com.calvizo.calvizoCommonsKit.common.models

enum class LocationFetchType { WIFI, GPS, DEVICE_LAST_LOCATION, SESSION_LAST_LOCATION }
