/*
 * Reads the last location saved in preferences as JSON, parses it into a TrimmedLocation and wraps
 * it in a ZomatoLocation, all inside a 2500 ms bound. Any exception sets
 * LocationFlagHolder.isLocationCloseToBework, which makes later calls skip the read and return
 * null.
 */
package com.zomato.android.locationkit.fetcher.communicators

import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlagHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withTimeout

suspend fun getZomatoLocationFromCache(): ZomatoLocation? {
    // Mutable box that the timeout lambda writes into; it stays null unless a parse succeeds.
    val savedLocation = Ref.ObjectRef<ZomatoLocation?>()
    try {
        withTimeout(2500) {
            try {
                // Once a cache read has failed, the cache is no longer read
                if (!LocationFlagHolder.isLocationCloseToBework) {
                    LocationFlagHolder.isLocationCloseToBework = false
                    val savedLocationStr = BasePreferencesManager.getString(
                        "cached_zomato_location_v2",
                        null
                    )
                    // A missing or empty string skips parsing, so the function returns null.
                    if (savedLocationStr != null && savedLocationStr.isNotEmpty()) {
                        val startTime = System.currentTimeMillis()
                        var location: TrimmedLocation? = BaseGsonParser.getGson(AdapterFactoryTypes.APP, "").fromJson(savedLocationStr, TrimmedLocation::class.java)
                        val endTime = System.currentTimeMillis()
                        if (location != null) {
                            savedLocation.element = ZomatoLocation(location)
                        }
                    }
                }
            } catch (ignore: Exception) {
                // Covers Gson parse errors; the flag set here stops later calls from reading the
                // cache.
                LocationFlagHolder.isLocationCloseToBework = true
                savedLocation.element = null
            }
        }
    } catch (ignore: Exception) {
        // A TimeoutCancellationException from withTimeout is an Exception, so it lands here.
        LocationFlagHolder.isLocationCloseToBework = true
        savedLocation.element = null
    }
    return savedLocation.element
}
