/*
 * Location listener that stores each received fix through LocationHelper as an Address holding
 * only latitude and longitude; the start, stop, failure and timeout callbacks do nothing.
 */
package com.calvizo.consumerappsdk.ui.screens.login.view

import android.location.Location
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.consumerappsdk.utils.LocationHelper

internal class LocationDetectedCallback : LocationListener {
    override fun onStart() {
    }

    override fun onStop() {
    }

    /**
     * Only the coordinates are filled in, so every other Address field takes its default.
     */
    override fun onLocationReceived(location: Location) {
        LocationHelper.saveAddress(
            Address(
                lat = location.getLatitude(), lon = location.getLongitude()
            )
        )
    }

    override fun onFailure() {
    }

    override fun onTimeout() {
    }
}
