/*
 * Action data for a variant update: group, product, group type, price, mrp and bundle offer
 * values.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing keys leave
 * fields null.
 */
data class VariantUpdateActionData(
    @Expose @SerializedName("group_id")
    val groupId: Int? = null,
    @Expose @SerializedName("product_id")
    val productId: Int? = null,
    @SerializedName("group_type_id")
    @Expose
    val groupTypeId: String? = null,
    @Expose @SerializedName("price")
    val price: Double? = null,
    @Expose @SerializedName("mrp")
    val mrp: Double? = null,
    @SerializedName("bundle_offer_id")
    @Expose
    val bundleOfferId: String? = null,
): ActionData
