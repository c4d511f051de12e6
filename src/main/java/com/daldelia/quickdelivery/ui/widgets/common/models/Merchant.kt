/*
 * Carries merchant details parsed by Gson from JSON: ids for merchant, chain and city, names,
 * delivery fields, minimum order and rating. All fields are nullable with null defaults, so
 * missing keys yield nulls instead of errors, and every reader must null-check.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * merchant_delivery_type and delivery_type are separate keys kept in separate fields. A fractional
 * JSON number sent for an Int field such as min_order makes Gson's integer parsing throw.
 */
data class Merchant(
    @SerializedName("actual_name")
    @Expose
    val actualName: String? = null,

    @SerializedName("chain_id")
    @Expose
    val chainId: Int? = null,

    @SerializedName("city_id")
    @Expose
    val cityId: Int? = null,

    @SerializedName("delivery_charge")
    @Expose
    val deliveryCharge: Int? = null,

    @SerializedName("fixed_delivery_fee_flag")
    @Expose
    val fixedDeliveryFeeFlag: Boolean? = null,

    @SerializedName("id")
    @Expose
    val id: Int? = null,

    @SerializedName("merchant_delivery_type")
    @Expose
    val merchantDeliveryType: String? = null,

    @SerializedName("delivery_type")
    @Expose
    val deliveryType: String? = null,

    @SerializedName("min_order")
    @Expose
    val minOrder: Int? = null,

    @SerializedName("name")
    @Expose
    val name: String? = null,

    @SerializedName("rating")
    @Expose
    val rating: Double? = null,

    @SerializedName("rating_flag")
    @Expose
    val ratingFlag: Boolean? = null
) : Serializable
