/*
 * Runs device location fetches for a screen through the fused location provider, with an optional
 * Wi-Fi cache read and a delayed fallback. startLocationUpdates stores the listener, mode and
 * configs in this singleton's shared fields, builds the request and checks location settings. If
 * the settings check succeeds it requests GPS updates via fetchLocation; if it fails it only arms
 * the fallback. Results from LocationUpdateCallback, the cache and the fallback all pass through
 * logLocationFetch, which logs and saves each location but forwards it only while neither
 * wifiFetched nor fetchCompleted is set. stopLocationUpdates clears the listener and unregisters
 * the callback.
 */
package com.calvizo.consumerappsdk.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorLogger
import com.calvizo.calvizoCommonsKit.common.models.LocationFetchType
import com.calvizo.calvizoCommonsKit.common.models.LocationListener
import com.calvizo.calvizoCommonsKit.common.models.LocationUpdateType
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.consumerappsdk.location.models.LocationConfigs
import com.calvizo.consumerappsdk.location.utils.SSIDLocationUtils
import com.calvizo.consumerappsdk.ui.base.BaseLocationActivity
import com.calvizo.performance.PerformanceManagers
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.quickdelivery.common.helpers.ContactHelper
import com.daldelia.quickdelivery.common.performance.utils.PerformanceTracer
import com.daldelia.quickdelivery.config.helper.ScreenNameHelper.getActivityScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object DeviceLocation {
    /**
     * Held weakly so the singleton does not keep a screen reachable; each use checks that the
     * context still exists.
     */
    var activityRef: WeakReference<Context>? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var settingsClient: SettingsClient? = null
    var locationRequest: LocationRequest? = null
    var locationSettingsRequest: LocationSettingsRequest? = null
    /**
     * The currently registered callback; each startLocationUpdates unregisters it and replaces it.
     */
    var locationCallback: LocationUpdateCallback? = null
    var locationListener: LocationListener? = null
    var updateType = LocationUpdateType.ONE_SHOT
    /**
     * Set when GPS updates are requested; LocationUpdateCallback measures accurate-mode timeouts
     * from this moment.
     */
    var fetchStartTimeMs = 0L
    var requestCount = 0
    /**
     * Both flags are reset on every start; once either is true, logLocationFetch stops forwarding
     * locations to the listener.
     */
    var wifiFetched = false
    var fetchCompleted = false
    var lastKnownLocation: Location? = null

    /**
     * The pending fallback; it is cancelled by a newer fallback and by every location result.
     */
    var locationJob: Job? = null
    var locationConfigs = LocationConfigs()

    /**
     * Each call overwrites the listener, mode and callback of any earlier session, so only the
     * latest caller is notified.
     */
    fun startLocationUpdates(
        activity: BaseLocationActivity<*>?,
        listener: LocationListener?,
        locationUpdateType: LocationUpdateType,
        locationConfigs: LocationConfigs?,
        isInterStateSsidLocationFetchCall: Boolean = false,
    ) {
        if (ContactHelper.isInternationalFlowEnabled()) return
        activityRef = WeakReference(activity)
        locationListener = listener
        updateType = locationUpdateType
        // A null argument keeps the configs from the previous call, or the defaults.
        locationConfigs?.let {
            this.locationConfigs = it
        }

        // logLocationFetch closes the Firebase trace on a forwarded delivery; stopLocationUpdates
        // closes the named jumbo trace.
        PerformanceManagers.firebaseManager.startTrace(
            "device_location_start_to_fetch"
        )
        PerformanceManagers.jumboManager.startTraceByName(
            "LOCATION_FETCH_METRICS"
        )

        activityRef?.get()?.let {
            // Both clients are created once, from the first live context, and are reused by later
            // calls.
            synchronized(this) {
                if (fusedLocationClient == null) fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(it)
                if (settingsClient == null) settingsClient = LocationServices.getSettingsClient(it)
            }
        }

        this.locationConfigs.run {
            // Uses high accuracy, with updateIntervalInMs as the interval and
            // fastestUpdateIntervalInMs as the shortest gap allowed between updates.
            locationRequest = LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                updateIntervalInMs
            ).apply {
                setMinUpdateIntervalMillis(fastestUpdateIntervalInMs)
            }.build()
        }

        locationSettingsRequest = LocationSettingsRequest.Builder().apply {
            locationRequest?.let { addLocationRequest(it) }
        }.build()

        // The old callback is unregistered first; otherwise an earlier registration would keep
        // writing results into the shared state.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        locationCallback = LocationUpdateCallback()
        wifiFetched = false
        fetchCompleted = false

        activityRef?.get()?.let { context ->
            if (this.locationConfigs.useLocationFromCache && !isInterStateSsidLocationFetchCall) {
                locationListener?.onStop()
                (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO + CommonUtils.exceptionHandler) {
                    SSIDLocationUtils.fetchCachedLocation { location ->
                        onCachedLocationFetched(location)
                    }
                }
            }

            // The GPS path still runs when a cache read was launched; once a Wi-Fi location is
            // delivered, later GPS results no longer reach the listener.
            PerformanceManagers.jumboManager.startTrace("LOCATION_FETCH_METRICS", "GPS")
            locationSettingsRequest?.let { settingsRequest ->
                settingsClient?.checkLocationSettings(settingsRequest)
                    ?.addOnSuccessListener(
                        context as Activity
                    ) {
                        fetchLocation(activityRef?.get())
                    }
                    ?.addOnFailureListener(context) {
                        // The settings are not satisfied, so no GPS updates are requested and only
                        // the delayed fallback is armed.
                        requestForLocationIfEnabled(context)
                    }
            }
        }
    }

    /**
     * Delivers a location read from the Wi-Fi cache: it is logged on the main thread and the
     * Wi-Fi fetch is then marked done.
     */
    fun onCachedLocationFetched(location: Location): Job =
        CoroutineScope(Dispatchers.Main).launch {
            logLocationFetch(location, LocationFetchType.WIFI)
            // The flag is set after logging, so the cached location itself is still forwarded to
            // the listener.
            wifiFetched = true
        }

    fun logLocationFetch(location: Location, fetchType: LocationFetchType) {
        // Log analytics
        val locationFetchMap = HashMap<String, Any?>().apply {
            put("post_change_latitude", location.latitude.toString())
            put("post_change_longitude", location.longitude.toString())
            put("location_fetch_accuracy", location.accuracy.toString())
            put("location_fetch_altitude", location.altitude.toString())
            put("location_update_type", updateType.name)
            put("type", fetchType)
            put("event_name", "Device Location Fetched")
        }
        SafeAnalytics.logEvent(locationFetchMap)

        // Locally save last fetched location
        LocationAddressHelper.currentLocation = location

        // A GPS delivery sets neither flag, so in REGULAR mode every update reaches the listener
        // until a Wi-Fi delivery or a finished fallback blocks it.
        locationListener?.run {
            if (!wifiFetched && !fetchCompleted) {
                // The request stops with its location (a timeout is only for no location).
                onStop()
                onLocationReceived(location)

                // Log performance
                val locationFetchMetricMap = HashMap<String, String>()
                locationFetchMetricMap["LATITUDE"] = location.latitude.toString()
                locationFetchMetricMap["LONGITUDE"] = location.longitude.toString()
                locationFetchMetricMap["ALTITUDE"] = location.altitude.toString()
                locationFetchMetricMap["ACCURACY"] =
                    location.accuracy.toString()
                locationFetchMetricMap["LOCATION_FETCH_UPDATE_TYPE"] =
                    updateType.name
                locationFetchMetricMap["LOCATION_FETCH_SOURCE"] =
                    fetchType.name

                locationFetchMetricMap.forEach {
                    PerformanceManagers.jumboManager.putAttribute(
                        "LOCATION_FETCH_METRICS",
                        key = it.key,
                        value = it.value
                    )
                }
                // DEVICE_LAST_LOCATION matches neither branch, so a fallback delivery stops no
                // sub-trace.
                when (fetchType.name) {
                    "GPS" -> {
                        PerformanceManagers.jumboManager.stopSubTrace(
                            "LOCATION_FETCH_METRICS",
                            "GPS"
                        )
                    }
                    "WIFI" -> {
                        PerformanceManagers.jumboManager.stopSubTrace(
                            "LOCATION_FETCH_METRICS",
                            "WIFI"
                        )
                    }
                }
                PerformanceManagers.firebaseManager.addTraceAttribute(
                    "device_location_start_to_fetch",
                    "location_fetch_type",
                    fetchType.name
                )
                PerformanceTracer.addAttribute(
                    "location_fetch_type",
                    fetchType.name
                )
                PerformanceManagers.firebaseManager.stopTrace(
                    "device_location_start_to_fetch"
                )
            }
        }
    }

    /**
     * With the listener cleared, later logLocationFetch calls and the pending fallback skip all
     * listener work; the fallback job itself keeps running.
     */
    fun stopLocationUpdates() {
        if (ContactHelper.isInternationalFlowEnabled()) return
        locationListener = null
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        PerformanceManagers.jumboManager.stopTraceByName("LOCATION_FETCH_METRICS")
    }

    // Starts GPS updates and schedules the last-location fallback
    @SuppressLint("MissingPermission")
    private fun fetchLocation(context: Context?) {
        // Nothing is requested if the context, request or callback is missing.
        if (context == null) return
        val request = locationRequest ?: return
        val callback = locationCallback ?: return
        // An accurate-location fetch's time budget runs from here.
        fetchStartTimeMs = System.currentTimeMillis()
        // Results arrive on the main looper, the same thread used by the fallback job and by Wi-Fi
        // delivery.
        fusedLocationClient?.requestLocationUpdates(
            request, callback, Looper.getMainLooper()
        )
        // The fallback is armed alongside the updates, and the first result cancels it.
        requestForLocationIfEnabled(context)
    }

    fun requestForLocationIfEnabled(context: Context) {
        // Only one fallback can be pending at a time.
        locationJob?.cancel()
        locationJob = CoroutineScope(Dispatchers.Main).launch {
            // Example: with cancelLocationFetchTimeout at 5000 and no result within 5 s, the job
            // resumes and takes one of the two branches below.
            delay(locationConfigs.cancelLocationFetchTimeout)
            // A held last location is delivered only while a listener is still set; fetchCompleted
            // then blocks further listener deliveries.
            lastKnownLocation?.let { location ->
                locationListener?.run {
                    logLocationFetch(location, LocationFetchType.DEVICE_LAST_LOCATION)
                    fetchCompleted = true
                    return@launch
                }
            }

            locationListener?.run {
                // No usable location was found: the listener gets onTimeout and then onStart, and
                // the failure is logged under the screen name, or an empty page name.
                onTimeout()
                onStart()
                ErrorLogger.logException(
                    pageName = (context as? FragmentActivity)?.getActivityScreenName() ?: "",
                    type = "DEVICE_LAST_LOCATION",
                    throwable = IllegalStateException("Fetching last location failed")
                )
            }
            // This is set even when no listener remained, which ends listener deliveries for this
            // session.
            fetchCompleted = true
        }
    }

}
