/*
 * Action that carries a CartData value, which the cart reducer stores as the cart's current data.
 */
package com.daldelia.quickdelivery.service.store.cart.actions

import com.calvizo.droidflux.interfaces.Action2
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData

sealed class CartDataUpdateAction : Action2 {
    class SetCartData(val cartData: CartData = CartData()) : Action2
}
