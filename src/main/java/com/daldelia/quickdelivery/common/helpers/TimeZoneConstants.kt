/*
 * Holds the upper-case ids of the two time zones treated as Indian.
 */
package com.daldelia.quickdelivery.common.helpers

object TimeZoneConstants {
    val indianTimeZones = listOf("ASIA/KOLKATA", "ASIA/CALCUTTA")
}
