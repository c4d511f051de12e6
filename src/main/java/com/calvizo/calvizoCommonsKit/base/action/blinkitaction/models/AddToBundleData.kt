/*
 * Pairs an offer id from "offer_id" with the cart item UI data under "cart_item"; both default to
 * null.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddToBundleData(
    @Expose @SerializedName("offer_id") val offerId: String? = null,
    @Expose @SerializedName("cart_item") val cartItemUiData: CartItemUiData? = null
) : Serializable
