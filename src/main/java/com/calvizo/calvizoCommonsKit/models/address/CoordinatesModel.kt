/*
 * Has the same point shape as Coordinate but is bound to the keys "lat" and "lon"; a missing key
 * leaves 0.0.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CoordinatesModel (
        @Expose @SerializedName("lat") var lat: Double = 0.toDouble(),
        @Expose @SerializedName("lon") var lon: Double = 0.toDouble(),
):Serializable
