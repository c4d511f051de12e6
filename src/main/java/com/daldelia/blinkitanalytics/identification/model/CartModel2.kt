/*
 * Mutable holder of one nullable cart id, with its own toString text.
 */
package com.daldelia.blinkitanalytics.identification.model

data class CartModel2(
    var cartId: String?
) {
    override fun toString(): String = "CartModel(cartId=$cartId)"
}
