package com.calvizo.calvizoCommonsKit.utils.address

import android.location.Location
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.LocationAndAddress
import com.calvizo.calvizoCommonsKit.models.LocationDetails
import com.calvizo.calvizoCommonsKit.models.UserAddress
import com.calvizo.calvizoCommonsKit.utils.extensions.formatDouble
import timber.log.Timber
import kotlin.math.cos
import kotlin.math.sqrt

object LocationAddressHelper {

    /**
     * Shared mutable state for the whole process; address and getLocationOrDefault both read it.
     */
    var locationAndAddress: LocationAndAddress? = null

    val address: UserAddress?
        get() = locationAndAddress?.address

    var currentLocation: Location? = null

    /**
     * The served location (the selected address's point) as a Location, the reference that
     * distances to the current location are measured from; null while no location is set.
     */
    val referenceLocation: Location?
        get() = locationAndAddress?.location?.let { details ->
            Location("").apply {
                latitude = details.latitude
                longitude = details.longitude
            }
        }

    /**
     * A zero lat/lng with an empty display location, used when no location has been set.
     */
    val DEFAULT_LOCATION = LocationDetails(latitude = 0.0, longitude = 0.0, displayLocation = "")

    /**
     * Returns null when loc is null or lies within radius metres, so callers show nothing for
     * nearby points; e.g. 0.01 degrees of latitude is about 1113 metres and gives "1.11 km".
     */
    fun formatDistance(loc: Location?, latDef: Double, lngDef: Double, radius: Int): String? {
        loc?.let {
            val lngDistance = (lngDef - it.longitude) * cos(Math.toRadians((latDef + it.latitude) / 2))
            val latDistance = latDef - it.latitude
            // approximate metres per degree at the equator
            val distancePerDegree = 111263.05655555555
            Timber.d("distancePerDegree $distancePerDegree")
            // Scales longitude degrees by the cosine of the mean latitude; it is a flat
            // approximation, not a great-circle distance.
            val sqrt = (sqrt(lngDistance * lngDistance + latDistance * latDistance)) * distancePerDegree
            Timber.d("sqrt $sqrt")
            return when {
                sqrt <= radius -> null
                // Below 1000 metres shows whole metres, e.g. 850.4 gives "850 m"; null from
                // formatDouble passes through as null.
                sqrt < 1_000 -> (formatDouble("%.0f", sqrt))
                        ?.plus(" m")
                else -> (formatDouble("%.2f", sqrt * 0.001))?.plus(" km")
            }

        } ?: return null
    }

    // image URLs for the address type illustrations
    val HOME_LOCATION_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("address_home_location_1.png")
    val WORK_LOCATION_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("address_work_location_1.png")
    val OTHER_LOCATION_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("address_other_location_1.png")
    val HOTEL_LOCATION_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("address_hotel_location_1.png")
    val FAMILY_LOCATION_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("address_family_location_1.png")
    val SAVED_ADDRESS_OTHER_BG_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("saved_address_type_other_bg.png")
    val FAR_AWAY_IMAGE_URL = CommonsKitConfig.calvizoCommonsKitCallback.calvizoCommonsKitCallback
        .getResourceUrlFromDirect("far-away_1.png")

    /**
     * Never returns null; falls back to DEFAULT_LOCATION.
     */
    fun getLocationOrDefault(): LocationDetails {
        return locationAndAddress?.location ?: DEFAULT_LOCATION
    }
}
