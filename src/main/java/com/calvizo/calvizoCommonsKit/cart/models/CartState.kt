/*
 * Lists the cart states; the lowercase constant names are what name() returns and what valueOf
 * expects.
 */
package com.calvizo.calvizoCommonsKit.cart.models

enum class CartState {
    valid, invalid, checkout_ready, checkout_done,consent_redirect
}
