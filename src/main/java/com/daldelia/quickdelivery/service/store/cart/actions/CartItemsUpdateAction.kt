/*
 * Actions that add or remove items in the current cart container; the cart reducer matches items
 * by product id.
 */
package com.daldelia.quickdelivery.service.store.cart.actions

import com.calvizo.droidflux.interfaces.Action2
import com.daldelia.quickdelivery.service.database.cart.CartItem

sealed class CartItemsUpdateAction : Action2 {
    data class Add(val items: List<CartItem> = listOf()) : Action2
    data class Delete(val items: List<CartItem> = listOf()) : Action2
}
