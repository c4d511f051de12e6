/*
 * Base class for location managers, holding shared state: a Gson parser built on first use, a
 * SingleLiveEvent carrying the last location, and a default coordinate read from preferences once,
 * when an instance is constructed.
 */
package com.zomato.android.locationkit.fetcher

import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationFlagHolder
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

abstract class BaseLocationManager {
    private val locationFlagHolder by lazy { LocationFlagHolder.instance }

    internal val gson by lazy { BaseGsonParser.getGson(AdapterFactoryTypes.APP, "") }

    val appJustVisitedZomatoLocationCache: SingleLiveEvent<ZomatoLocation?> = SingleLiveEvent()

    /**
     * With nothing stored under "lat1" or "lon1", each key falls back to "0" and parses to 0.0.
     */
    @JvmField
    val defaultLocation = ZLatLng(
            BasePreferencesManager.getString("lat1", "$DEFAULT_VALUE").toDouble(),
            BasePreferencesManager.getString("lon1", "$DEFAULT_VALUE").toDouble()
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
