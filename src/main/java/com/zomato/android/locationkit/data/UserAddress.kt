package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An address the user saved: its id, the entity and city it belongs to, its coordinates, the
 * texts shown for it (alias such as "Home", subzone, title, subtitle, full address) and whether
 * it is the address being ordered to.
 */
data class UserAddress(
    @SerializedName("id")
    @Expose
    val id: Int? = null,
    @SerializedName("entity_id")
    @Expose
    val entityId: Int? = null,
    @SerializedName("entity_type")
    @Expose
    val entityType: String? = null,
    @SerializedName("alias")
    @Expose
    val alias: String? = null,
    @SerializedName("delivery_subzone_name")
    @Expose
    val deliverySubzoneName: String? = null,
    @SerializedName("display_title")
    @Expose
    val displayTitle: String? = null,
    @SerializedName("display_subtitle")
    @Expose
    val displaySubtitle: String? = null,
    @SerializedName("address_text")
    @Expose
    val addressText: String? = null,
    @SerializedName("is_order_location")
    @Expose
    val isOrderLocation: Boolean? = null,
    @SerializedName("latitude")
    @Expose
    val latitude: Double? = null,
    @SerializedName("longitude")
    @Expose
    val longitude: Double? = null,
    @SerializedName("place")
    @Expose
    val place: String? = null,
    @SerializedName("city_id")
    @Expose
    val cityId: Int? = null,
    @SerializedName("icon")
    @Expose
    val icon: String? = null,
    @SerializedName("distance")
    @Expose
    val distance: String? = null
) : Serializable
