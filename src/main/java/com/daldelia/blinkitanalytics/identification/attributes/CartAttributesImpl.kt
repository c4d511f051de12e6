package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.CartModel2

/**
 * The cart attributes of analytics events: the current cart's id. A change notifies the
 * registered callbacks.
 */
class CartAttributesImpl : BaseAnalyticsAttributes() {

    /**
     * Starts as CartModel2(null), an empty cart.
     */
    var cartData = CartModel2(null)

    /** Replaces the cart details and tells the registered callbacks that the attributes changed. */
    fun setCartModel(cartModel: CartModel2) {
        cartData = cartModel
        onEvent()
    }
}
