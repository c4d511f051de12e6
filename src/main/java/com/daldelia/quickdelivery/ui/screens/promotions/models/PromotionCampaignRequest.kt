/*
 * Carries cart id and type, asset type, items and payment method details as a JSON body, with
 * field names set by Gson annotations.
 */
package com.daldelia.quickdelivery.ui.screens.promotions.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.screens.cart.models.Item
import com.daldelia.quickdelivery.ui.screens.cart.models.PaymentInstrumentDetailsPayload
import java.io.Serializable

/**
 * The items list defaults to empty. A null paymentMethodDetails is left out of the JSON unless the
 * Gson instance serializes nulls.
 */
data class PromotionCampaignRequest(
    @SerializedName("asset_type")
    @Expose
    val assetType: String,

    @SerializedName("cart_id")
    @Expose
    val cartId: String,

    @SerializedName("cart_type")
    @Expose
    val cartType: String,

    @SerializedName("items")
    @Expose
    val items: List<Item> = listOf(),

    @SerializedName("payment_method_details")
    @Expose
    val paymentMethodDetails: PaymentInstrumentDetailsPayload?
) : Serializable
