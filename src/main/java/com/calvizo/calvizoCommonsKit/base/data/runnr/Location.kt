/*
 * A latitude and longitude pair that Gson serializes under the keys "latitude" and "longitude".
 */
package com.calvizo.calvizoCommonsKit.base.data.runnr

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location(
    @Expose
    @SerializedName("latitude")
    val latitude: Double,
    @Expose
    @SerializedName("longitude")
    val longitude: Double
)
