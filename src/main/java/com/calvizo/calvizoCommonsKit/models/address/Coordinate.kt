/*
 * Holds a point that Gson reads from the "latitude" and "longitude" keys; a missing key leaves
 * that value at 0.0.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinate(
        @Expose @SerializedName("latitude") val latitude: Double = 0.0,
        @Expose @SerializedName("longitude") val longitude: Double = 0.0,
): Serializable
