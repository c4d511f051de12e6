/*
 * Holds a location-info response decoded by Gson, with each property bound to the JSON key in its
 * SerializedName and the address, coordinate and template parts held in nested models.
 */
package com.calvizo.calvizoCommonsKit.models.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from
 * the JSON keep their defaults; for example, isServiceable stays false.
 */
data class ApiLocationInfoResponse(
        @Expose @SerializedName("display_address") var displayAddress: DisplayAddressModel = DisplayAddressModel(),
        @Expose @SerializedName("is_serviceable") var isServiceable: Boolean = false,
        @Expose @SerializedName("location_info") var locationInfo: Map<String, Any>? = null,
        @Expose @SerializedName("poi_data") var poiData: PolygonList? = null,
        @Expose @SerializedName("serviceable_merchant_ids") var serviceableMerchantIds: List<Long>?= null,
        @Expose @SerializedName("coordinate") var coordinate: CoordinatesModel = CoordinatesModel(),
        @Expose @SerializedName("locality") var locality: String = "",
        @Expose @SerializedName("city") var city: String = "",
        @Expose @SerializedName("address_template") val addressTemplateData: AddressTemplate? = null,
        @Expose @SerializedName("alias_id") val aliasId: Int? = null,
        @Expose @SerializedName("ui_data") val uiData: UiData? = null
):Serializable
