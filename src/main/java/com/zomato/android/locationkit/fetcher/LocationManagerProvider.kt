package com.zomato.android.locationkit.fetcher

/**
 * Lets callers reach a location manager without depending on a concrete subclass.
 */
interface LocationManagerProvider {
    fun getLocationManager(): BaseLocationManager

    /**
     * Prepares the provider's location manager; the kit's initializer runs it when it is built.
     */
    fun setup()
}
