package com.calvizo.consumerappsdk.location.models

import java.io.Serializable

/**
 * Settings of one device location request: the update intervals of the location request, how
 * long a fetch may run before it is cancelled, and whether a cached location may answer it. An
 * accurate-location fetch takes the first fix more accurate than maxAccuracyInMeters, or the fix
 * at hand once maxFetchTimeoutInMs has passed.
 */
data class LocationConfigs(
    val updateIntervalInMs: Long = 10_000L,
    val fastestUpdateIntervalInMs: Long = 5_000L,
    val cancelLocationFetchTimeout: Long = 15_000L,
    val useLocationFromCache: Boolean = false,
    val maxAccuracyInMeters: Float = 50f,
    val maxFetchTimeoutInMs: Long = 10_000L,
) : Serializable
