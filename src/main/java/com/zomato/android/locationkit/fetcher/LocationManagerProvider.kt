package com.zomato.android.locationkit.fetcher

/**
 * Lets callers reach a location manager without depending on a concrete subclass.
 */
interface LocationManagerProvider {
    fun getLocationManager(): BaseLocationManager
}
