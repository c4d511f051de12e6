/*
 * Permission kinds; PermissionAnalytics sends the constant's name as the event's "type".
 */
package com.daldelia.blinkitanalytics

enum class PermissionType {
    LOCATION,
    STORAGE,
    EMAIL,
    NOTIFICATION,
    CONTACT,
    RECORD_AUDIO,
    CAMERA
}
