package com.zomato.commons

import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

/**
 * A map position (degrees) that can be kept in a bundle, unlike the maps library's LatLng; it
 * converts to and from that type.
 */
data class ZLatLng(
    val latitude: Double,
    val longitude: Double
) : Serializable {

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    fun toLatLng(): LatLng = LatLng(latitude, longitude)
}
