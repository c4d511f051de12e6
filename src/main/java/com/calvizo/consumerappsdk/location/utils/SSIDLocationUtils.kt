/*
 * Stores a latitude/longitude for each Wi-Fi SSID as a JSON list in preferences under
 * "ssid_location", and returns it later as a network-provider Location. Reads and writes both
 * happen only when the active network is not reported as metered. Writes run in a fire-and-forget
 * IO coroutine, while reads suspend the caller in withContext on IO. Saving drops any entry for
 * that SSID before appending the new one, so a newer fix replaces the older one.
 */
package com.calvizo.consumerappsdk.location.utils

import android.location.Location
import android.location.LocationManager
import com.calvizo.base.utility.extensions.JsonUtils
import com.calvizo.base.utility.extensions.toJson
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.getPreferences
import com.calvizo.consumerappsdk.location.LocationUpdateHandler
import com.calvizo.consumerappsdk.location.models.SSIDLocation
import com.calvizo.devicedetails.DeviceDetails
import com.calvizo.devicedetails.extensions.getConnectivityManager
import com.calvizo.performance.PerformanceManagers
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object SSIDLocationUtils {
    private suspend fun readLocationFromPref(ssid: String): Location? {
        val list =
            getPreferences().getObject("ssid_location",
                object :com.google.gson.reflect.TypeToken<List<SSIDLocation>>() {})
        // Takes the first entry whose SSID matches, and yields null when the list is absent or has
        // no match.
        return list?.firstOrNull { it.ssid == ssid }?.let {
            Location(LocationManager.NETWORK_PROVIDER).apply {
                latitude = it.latitude
                longitude = it.longitude
            }
        }
    }

    private suspend fun saveSSIDLocationToPref(ssid: String, lat: Double, lng: Double) {
        // A missing key counts as an empty list, so the first save creates the list.
        val list = getPreferences().getObject("ssid_location", object :com.google.gson.reflect.TypeToken<List<SSIDLocation>>() {}) ?: emptyList()
        // Removing the old entry for this SSID first keeps the newest coordinates as the only ones
        // kept for it.
        val newList = list.filter { it.ssid != ssid }.toMutableList()
        newList.add(SSIDLocation(ssid = ssid, latitude = lat, longitude = lng))
        getPreferences().saveItem(
            "ssid_location",
            newList.toJson(
                JsonUtils.defaultGson,
                object : TypeToken<List<SSIDLocation>>() {}.type,
                onError = {
                Timber.d(it)
            })
        )
    }

    /**
     * When no connectivity manager is available, the network counts as unmetered.
     */
    private fun isNetworkUnmetered(): Boolean =
        !(DeviceDetails.application.getConnectivityManager()?.isActiveNetworkMetered ?: false)

    @JvmStatic
    fun addSSIDLocation(latitude: Double, longitude: Double) {
        // Returns at once, and failures inside go to the shared exception handler.
        CoroutineScope(Dispatchers.IO + CommonUtils.exceptionHandler).launch {
            if (isNetworkUnmetered()) {
                // When the SSID cannot be read, nothing is saved.
                DeviceDetails.getWifiSsid()?.let {
                    saveSSIDLocationToPref(it, latitude, longitude)
                }
            }
        }
    }

    /**
     * Hands the location cached for the current Wi-Fi to onLocation; nothing is called when there
     * is none (a metered network, an unknown SSID or a failed read).
     */
    suspend fun fetchCachedLocation(onLocation: (Location) -> Unit) {
        val location = withContext(Dispatchers.IO + CommonUtils.exceptionHandler) {
            getLocationIfPresent()
        }
        location?.let(onLocation)
    }

    /**
     * Unlike fetchCachedLocation, this calls the handler even when the result is null.
     */
    suspend fun fetchCachedLocationIfPresent(handler: LocationUpdateHandler) = handler.invoke(
        withContext(Dispatchers.IO + CommonUtils.exceptionHandler) {
            getLocationIfPresent()
        }
    )

    private suspend fun getLocationIfPresent(): Location? {
        if (!isNetworkUnmetered()) return null

        try {
            PerformanceManagers.getJumboManager()
                .startTrace("LOCATION_FETCH_METRICS", "WIFI")
            return DeviceDetails.getWifiSsid()?.let { readLocationFromPref(it) }
        } catch (error: Exception) {
            PerformanceManagers.getJumboManager().stopTrace("WIFI")
            Timber.e("Error while getting location from pref : ${error.message}")
        }
        return null
    }
}
