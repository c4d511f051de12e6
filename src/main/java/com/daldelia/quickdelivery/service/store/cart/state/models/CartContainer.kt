/*
 * Serializable cart snapshot for one source: an optional id, an item list and a replaceable screen
 * model, all null by default.
 */
package com.daldelia.quickdelivery.service.store.cart.state.models

import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.cart.models.CartModel
import java.io.Serializable

data class CartContainer(
    val cartId: String? = null,
    val cartItems: List<CartItem>? = null,
    var cartModel: CartModel? = null
) : Serializable {
    /**
     * Prints the fields in declaration order, writing null fields as the text null.
     */
    override fun toString(): String {
        return buildString {
            append("CartContainer(cartId=")
            append(cartId)
            append(", cartItems=")
            append(cartItems)
            append(", cartModel=")
            append(cartModel)
            append(")")
        }
    }
}
