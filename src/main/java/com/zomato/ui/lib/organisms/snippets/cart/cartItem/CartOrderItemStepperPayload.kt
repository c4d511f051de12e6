package com.zomato.ui.lib.organisms.snippets.cart.cartItem

/**
 * Partial update of a cart item row after its stepper changed: the new [quantity] and, when they
 * changed with it, the new second and third subtitle texts. A null field leaves that part of the
 * row as it is.
 */
data class CartOrderItemStepperPayload(
    val quantity: Long? = null,
    val subtitle2: CharSequence? = null,
    val subtitle3: CharSequence? = null,
)
