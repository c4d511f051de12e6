/*
 * Permission outcomes; PermissionAnalytics sends the constant's name as the event's "status".
 */
package com.daldelia.blinkitanalytics

enum class PermissionStatus {
    GRANTED,
    REFUSED
}
