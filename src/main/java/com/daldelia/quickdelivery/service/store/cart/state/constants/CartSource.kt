/*
 * Names the two cart sources; their name strings key CartState maps.
 */
package com.daldelia.quickdelivery.service.store.cart.state.constants

enum class CartSource {
    QUICK_CHECKOUT, CHECKOUT;
}
