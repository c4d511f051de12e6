package com.library.zomato.jumbo2.tables

/**
 * The location block of the common Jumbo payload: the location the user picked and the device's
 * current one. Any coordinate may be null when it is not known.
 */
class LocationInfo(
    val userDefinedLatitude: Double?,
    val userDefinedLongitude: Double?,
    val currentLatitude: Double?,
    val currentLongitude: Double?,
)
