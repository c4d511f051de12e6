/*
 * Wraps one cart item, read by Gson from cart_item, as an add-to-cart action; its type is a fixed
 * computed value with no backing field.
 */
package com.calvizo.calvizoCommonsKit.cart.actions

import com.calvizo.calvizoCommonsKit.cart.models.CartItemUiData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AtcActionData(
    @Expose
    @SerializedName("cart_item")
    val cartItemUiData: CartItemUiData? = null) : Serializable {
    val type: String
        get() = "add_to_cart"
}
