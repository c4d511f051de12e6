/*
 * Holds an optional latitude and longitude that Gson maps to the "latitude" and "longitude" JSON
 * keys.
 */
package com.zomato.android.zcommons.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LatLongPostBody(
    @SerializedName("latitude") @Expose val latitude: Double?,
    @SerializedName("longitude") @Expose val longitude: Double?
): Serializable
