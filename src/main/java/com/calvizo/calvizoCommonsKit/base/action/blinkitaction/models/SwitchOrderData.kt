/*
 * Identifies an order and a cart from the order_id and cart_id keys; the order id is a nullable
 * Int, while the cart id is a string.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SwitchOrderData(
    @Expose @SerializedName("order_id") val orderId: Int? = null,
    @Expose @SerializedName("cart_id") val cartId: String? = null
) : Serializable
