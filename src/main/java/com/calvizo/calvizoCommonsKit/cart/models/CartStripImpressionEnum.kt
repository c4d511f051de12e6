/*
 * Names the cart UI element, CTA button, checkout strip or FAB, that an impression refers to.
 */
package com.calvizo.calvizoCommonsKit.cart.models

enum class CartStripImpressionEnum {
    BUTTON_CTA,
    CHECKOUT_STRIP,
    FAB
}
