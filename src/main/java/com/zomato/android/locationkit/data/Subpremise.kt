/*
 * Holds one subpremise as parsed from JSON by Gson: an id, a name, a latitude and longitude pair,
 * a poi_id and an enable flag.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property defaults to null, so any key missing from the JSON stays null.
 */
data class Subpremise(
    @Expose
    @SerializedName("id")
    val id: Int? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("latitude")
    val latitude: Double? = null,
    @Expose
    @SerializedName("longitude")
    val longitude: Double? = null,
    @Expose
    @SerializedName("poi_id")
    val poiId: Int? = null,
    @Expose
    @SerializedName("enable")
    val enable: Boolean? = null) : Serializable
