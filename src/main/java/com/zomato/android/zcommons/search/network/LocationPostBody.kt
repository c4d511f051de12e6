/*
 * A Gson request body that carries a location as optional string fields, each mapped to its
 * snake_case JSON key through SerializedName and marked with Expose.
 */
package com.zomato.android.zcommons.search.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a caller sets only the parts it knows, and Gson by default
 * leaves null fields out of the JSON.
 */
data class LocationPostBody(
    @field:Expose @field:SerializedName("entity_type") val entityType: String? = null,
    @field:Expose @field:SerializedName("entity_id") val entityId: String? = null,
    @field:Expose @field:SerializedName("place_type") val placeType: String? = null,
    @field:Expose @field:SerializedName("place_id") val placeID: String? = null,
    @field:Expose @field:SerializedName("place_name") val placeName: String? = null,
    @field:Expose @field:SerializedName("cell_id") val cellID: String? = null,
    @field:Expose @field:SerializedName("city_id") val cityId: String? = null,
    @Expose @SerializedName("address_id") val addressId: String? = null,
    @Expose @SerializedName("current_poi_id") val currentPoiId: String? = null,
    @Expose @SerializedName("current_poi_name") val currentPoiName: String? = null,
    @Expose @SerializedName("poi_status") val poiStatus: String? = null,
)
