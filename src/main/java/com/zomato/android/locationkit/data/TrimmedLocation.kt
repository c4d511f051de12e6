package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The part of a [ZomatoLocation] that is cached on the device between launches (as JSON in the
 * preferences): the entity, its coordinates, its titles, the city and the saved address it came
 * from.
 */
data class TrimmedLocation(
    @SerializedName("entity_id")
    @Expose
    val entityId: Int? = null,
    @SerializedName("entity_type")
    @Expose
    val entityType: String? = null,
    @SerializedName("entity_name")
    @Expose
    val entityName: String? = null,
    @SerializedName("entity_latitude")
    @Expose
    val entityLatitude: Double? = null,
    @SerializedName("entity_longitude")
    @Expose
    val entityLongitude: Double? = null,
    @SerializedName("display_title")
    @Expose
    val displayTitle: String? = null,
    @SerializedName("display_subtitle")
    @Expose
    val displaySubtitle: String? = null,
    @SerializedName("address_id")
    @Expose
    val addressId: Int? = null,
    @SerializedName("city_id")
    @Expose
    val cityId: Int? = null
) : Serializable
