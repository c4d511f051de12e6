/*
 * Location helpers for chat activities: a shared high-accuracy request drives a settings check
 * that can prompt the user to turn location on, a one-shot last-known-location fetch reports to a
 * listener, and a GPS check reads the enabled providers. Results arrive asynchronously through
 * Play services Task callbacks, so callers learn the outcome only through the listener or through
 * the activity's result handling.
 */
package com.zomato.chatsdk.utils

import android.app.Application
import android.content.Context
import android.content.IntentSender
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity
import com.zomato.chatsdk.baseClasses.BaseAppCompactActivity
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker

object LocationUtils {
    /**
     * Built once when the object loads and shared by every caller; asks for updates every 1000 ms,
     * never faster than 500 ms, at high accuracy, and is nullable because create() is reached
     * through a safe call.
     */
    val locationRequest: LocationRequest? =
        LocationRequest.create()?.apply {
            interval = 1000
            fastestInterval = 500
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

    fun BaseAppCompactActivity.checkLocationSettings2() {
        locationRequest?.let { locationRequest ->
            val builder =
                LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
            val client: SettingsClient = LocationServices.getSettingsClient(this)
            // Only failures are handled; if the device settings already satisfy the request,
            // nothing happens.
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
            task.addOnFailureListener(
                OnFailureListener { exception ->
                    if (exception is ResolvableApiException) {
                        try {
                            exception.startResolutionForResult(
                                this,
                                ChatSdkShareLocationActivity.REQUEST_CHECK_SETTINGS,
                            )
                        } catch (sendEx: IntentSender.SendIntentException) {
                            // The settings dialog could not be shown; nothing else to do.
                        }
                    }
                },
            )
        }
    }

    fun BaseAppCompactActivity.requestLastLocation(
        lastLocationListener: LastLocationListener,
        locationService: FusedLocationProviderClient,
    ) {
        try {
            val lastLocationRequestStart = System.currentTimeMillis()
            // A null last location, a failed task and a SecurityException thrown when starting the
            // call each end in onFailure; only a non-null location reaches onLocation.
            locationService.lastLocation
                .addOnSuccessListener { location: Location? ->
                    lastLocationRequestStart.let {
                        ChatSdkLoggingUtils.logDurationFile(
                            "ChatSDKLocation",
                            "requestLastLocation",
                            lastLocationRequestStart,
                        )
                    }
                    if (location != null) {
                        lastLocationListener.onLocation(location)
                    } else {
                        lastLocationListener.onFailure()
                    }
                }
                .addOnFailureListener {
                    lastLocationListener.onFailure()
                    // Tracks the class of the underlying cause when there is one, else the class
                    // of the exception itself.
                    val actualException = it.cause ?: it
                    ChatEventTracker.trackEvent(
                        "LOCATION_FAILED_WITH_EXCEPTION",
                        actualException::class.toString(),
                    )
                    ChatSdkLoggingUtils.logDurationFile(
                        "ChatSDKLocation",
                        "requestLastLocation",
                        lastLocationRequestStart,
                    )
                }
        } catch (e: SecurityException) {
            lastLocationListener.onFailure()
            ChatEventTracker.trackEvent(
                "LOCATION_SECURITY_EXCEPTION",
                e.message,
            )
        }
    }

    fun Application.isGpsEnabled(): Boolean {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // Only enabled providers are listed; a missing LocationManager counts as GPS being off.
        val locationProviders: List<String> = locationManager?.getProviders(true) ?: return false
        return locationProviders.contains(LocationManager.GPS_PROVIDER)
    }

    /**
     * Callback for requestLastLocation, which calls one of these methods for each outcome of a
     * request.
     */
    interface LastLocationListener {
        fun onLocation(location: Location)

        fun onFailure()
    }
}
