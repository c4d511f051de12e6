package com.calvizo.consumerappsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A location remembered for a wifi network, so that the next launch on the same network can
 * start from it before the device location arrives.
 */
data class SSIDLocation(
    @Expose @SerializedName("ssid") val ssid: String,
    @Expose @SerializedName("latitude") val latitude: Double,
    @Expose @SerializedName("longitude") val longitude: Double,
) : Serializable
