package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The location the app works with: the entity (locality, subzone, saved address) with its name,
 * titles and coordinates, its city, and the saved address it stands for when there is one.
 */
class ZomatoLocation() : Serializable {

    @SerializedName("entity_id")
    @Expose
    var entityId: Int? = null

    @SerializedName("entity_type")
    @Expose
    var entityType: String = ""

    @SerializedName("entity_name")
    @Expose
    var entityName: String = ""

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String = ""

    @SerializedName("display_title")
    @Expose
    var displayTitle: String = ""

    @SerializedName("display_subtitle")
    @Expose
    var displaySubtitle: String = ""

    @SerializedName("address_id")
    @Expose
    var addressId: Int? = null

    @SerializedName("is_order_location")
    @Expose
    var orderLocation: Boolean? = null

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double? = null

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double? = null

    @SerializedName("place")
    @Expose
    var place: String? = null

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    /**
     * Rebuilds a location from its cached, trimmed form; fields the cache does not hold keep their
     * defaults.
     */
    constructor(trimmedLocation: TrimmedLocation) : this() {
        entityId = trimmedLocation.entityId
        entityType = trimmedLocation.entityType ?: ""
        entityName = trimmedLocation.entityName ?: ""
        entityLatitude = trimmedLocation.entityLatitude
        entityLongitude = trimmedLocation.entityLongitude
        displayTitle = trimmedLocation.displayTitle ?: ""
        displaySubtitle = trimmedLocation.displaySubtitle ?: ""
        addressId = trimmedLocation.addressId
        city = trimmedLocation.cityId?.let { City(id = it) }
    }
}
