/*
 * Holds a product's id, MRP and price, customisation flag and options, and bundle offer id as
 * parsed from JSON by Gson, adding them to what BaseCustomisation holds.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CustomisationOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing JSON key leaves it null; price is read from the
 * "normal_price" key.
 */
data class SetProductDetails(
    @SerializedName("product_id") @Expose val productId: Int? = null,
    @SerializedName("is_customisable") @Expose val isCustomisable: Boolean? = null,
    @SerializedName("mrp") @Expose val mrp: Double? = null,
    @SerializedName("normal_price") @Expose val price: Double? = null,
    @SerializedName("customisation_options") @Expose val customisationOptions: List<CustomisationOption>? = null,
    @SerializedName("bundle_offer_id") @Expose val bundleOfferId: String? = null,
) : BaseCustomisation()
