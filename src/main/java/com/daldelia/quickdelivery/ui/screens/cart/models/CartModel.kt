/*
 * Serializable base for cart models; every subclass must supply the five nullable, mutable cart
 * fields declared below.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import java.io.Serializable

abstract class CartModel : Serializable {
    abstract var cartType: String?
    abstract var cartSource: String?
    abstract var meta: String?
    abstract var productIds: String?
    abstract var sharedCartId: String?
}
