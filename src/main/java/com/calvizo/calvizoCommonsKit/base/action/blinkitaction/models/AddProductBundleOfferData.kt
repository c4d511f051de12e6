/*
 * Describes a product bundle offer read from JSON: the offer and bundle ids, how many products the
 * bundle requires, its price, and the ActionItemData entries under "add_product_failure_actions".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a payload missing any key still parses, and callers must
 * null-check requiredProductCount and price before using them as numbers.
 */
data class AddProductBundleOfferData(
    @Expose
    @SerializedName("offer_id")
    val offerId: String? = null,
    @Expose
    @SerializedName("bundle_id")
    val bundleId: String? = null,
    @Expose
    @SerializedName("required_product_count")
    val requiredProductCount: Int? = null,
    @Expose
    @SerializedName("add_product_failure_actions")
    val addProductFailureActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("price")
    val price: Double? = null
) : Serializable
