/*
 * Lists what checkout is waiting on or blocked by, from login and address selection to checkout
 * being disabled.
 */
package com.calvizo.calvizoCommonsKit.cart.models

enum class CheckoutState {
    LOGIN,
    SELECT_ADDRESS,
    NO_PAYMENT_OPTION,
    PROCEED_TO_CHECKOUT,
    CHECKOUT_DISABLED,
    CHECKOUT_DISABLED_WITH_NO_INSTRUMENT
}
