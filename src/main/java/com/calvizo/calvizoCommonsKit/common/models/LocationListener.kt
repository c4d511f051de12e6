/*
 * Callback contract for a location request: start, stop, failure, timeout and each received
 * Location.
 */
package com.calvizo.calvizoCommonsKit.common.models

import android.location.Location

interface LocationListener {
    fun onStart()
    fun onStop()
    fun onFailure()
    fun onTimeout()
    fun onLocationReceived(location: Location)
}
