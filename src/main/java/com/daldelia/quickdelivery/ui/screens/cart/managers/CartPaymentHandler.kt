/*
 * Holds an optional payment listener and an on/off flag that starts enabled.
 */
package com.daldelia.quickdelivery.ui.screens.cart.managers

class CartPaymentHandler(val listener: CartPaymentListener? = null) {
    var enabled: Boolean = true
}
