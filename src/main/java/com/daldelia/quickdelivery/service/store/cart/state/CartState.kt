/*
 * Holds the serializable cart state stored under CART_STATE: the active source name, one container
 * slot per source, session values and page cart data.
 */
package com.daldelia.quickdelivery.service.store.cart.state

import com.daldelia.quickdelivery.service.store.cart.state.constants.CartSource
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData
import java.io.Serializable

data class CartState(
    var currentCartSource: String,
    var cartContainerMap: HashMap<String, CartContainer?>,
    var cartSessionMap: HashMap<String, Any>,
    var cartData: CartData
) : Serializable {

    companion object {
        const val TYPE = "CART_STATE"
        /**
         * Starts on CHECKOUT with both source slots present but null, so a lookup by either
         * CartSource name finds its key.
         */
        fun createDefault() = CartState(
            CartSource.CHECKOUT.name, hashMapOf(
                CartSource.CHECKOUT.name to null,
                CartSource.QUICK_CHECKOUT.name to null
            ), hashMapOf(), CartData()
        )
    }

    override fun toString(): String {
        return "CartState(currentCartSource=$currentCartSource, cartContainerMap=$cartContainerMap, cartSessionMap=$cartSessionMap, cartData=$cartData)"
    }

}
