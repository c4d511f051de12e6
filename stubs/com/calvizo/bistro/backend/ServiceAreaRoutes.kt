package com.calvizo.bistro.backend

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Where the stand-in delivers, from the data's "serviceable_area" section: a centre (lat, lon)
 * and a radius in kilometres. The primary config call (GET v2/services/consumerappupdate) names
 * the app's location in its lat and lon headers; a location farther from the centre than the
 * radius is not a service area, and the config answers so.
 *
 * True when the data has no such section or the call names no location.
 */
internal fun BackendStandIn.inServiceableArea(call: BackendStandIn.Call): Boolean {
    val area = data.getAsJsonObject("serviceable_area") ?: return true
    val lat = call.headers["lat"]?.toDoubleOrNull() ?: return true
    val lon = call.headers["lon"]?.toDoubleOrNull() ?: return true
    return distanceKm(area.get("lat").asDouble, area.get("lon").asDouble, lat, lon) <= area.get("radius_km").asDouble
}

/** The great-circle distance between two points, in kilometres (haversine, the earth's mean radius). */
private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLon = Math.toRadians(lon2 - lon1)
    val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}
