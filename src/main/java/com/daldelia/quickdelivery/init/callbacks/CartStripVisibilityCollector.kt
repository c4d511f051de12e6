/*
 * Maps each emitted list of cart items to a Boolean for a downstream collector, which is true when
 * the cart item count is above zero.
 */
package com.daldelia.quickdelivery.init.callbacks

import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.daldelia.quickdelivery.ui.screens.cart.utils.CartUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits whether the received cart items hold any item.
 */
class CartStripVisibilityCollector<in T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each CartItem is converted to its data form and copied into an ArrayList for CartUtils,
        // so an empty list yields false.
        downstream.emit(
            (value as List<CartItem>).map { cartItem ->
                cartItem.toCartItemData()
            }.let { cartItems ->
                CartUtils.getCartItemCount(ArrayList(cartItems)) > 0
            }
        )
    }
}
