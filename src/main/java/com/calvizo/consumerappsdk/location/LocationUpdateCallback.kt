/*
 * Routes each fused-provider result through DeviceLocation by its current update type, first
 * cancelling the pending fallback job. ONE_SHOT reports the first fix and stops. ACCURATE_LOCATION
 * waits until a threshold is met, then reports, stops and stores the point. REGULAR reports every
 * fix.
 */
package com.calvizo.consumerappsdk.location

import com.calvizo.calvizoCommonsKit.common.models.LocationFetchType
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.consumerappsdk.location.utils.SSIDLocationUtils
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        DeviceLocation.locationJob?.cancel()
        super.onLocationResult(locationResult)
        // A result with no location is ignored, though the fallback has already been cancelled.
        val lastLocation = locationResult.lastLocation ?: return
        when (DeviceLocation.updateType) {
            LocationUpdateType.ONE_SHOT -> {
                DeviceLocation.logLocationFetch(lastLocation, LocationFetchType.GPS)
                DeviceLocation.stopLocationUpdates()
            }

            LocationUpdateType.ACCURATE_LOCATION -> {
                val isLocationAccurateEnough =
                    lastLocation.accuracy < DeviceLocation.locationConfigs.maxAccuracyInMeters
                val isLocationFetchTimedOut =
                    System.currentTimeMillis() > (DeviceLocation.fetchStartTimeMs + DeviceLocation.locationConfigs.maxFetchTimeoutInMs)

                // The accuracy test is strict, so accuracy equal to the limit fails; updates
                // continue.
                if (!isLocationAccurateEnough && !isLocationFetchTimedOut) {
                    DeviceLocation.locationListener?.onStop()
                    return
                }
                DeviceLocation.logLocationFetch(lastLocation, LocationFetchType.GPS)
                DeviceLocation.stopLocationUpdates()
                SSIDLocationUtils.addSSIDLocation(
                    latitude = lastLocation.latitude,
                    longitude = lastLocation.longitude
                )
            }

            LocationUpdateType.REGULAR -> {
                DeviceLocation.logLocationFetch(lastLocation, LocationFetchType.GPS)
            }
        }
    }
}
