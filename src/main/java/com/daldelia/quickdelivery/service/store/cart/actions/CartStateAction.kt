/*
 * Actions that reset the cart state, switch its current source, merge a container into it, or drop
 * the quick-checkout container.
 */
package com.daldelia.quickdelivery.service.store.cart.actions

import com.calvizo.droidflux.interfaces.Action2
import com.daldelia.quickdelivery.service.store.cart.state.models.CartContainer

sealed class CartStateAction : Action2 {
    data class UpdateCartContainer(
        val container: CartContainer
    ) : Action2

    data class UpdateCartSource(
        val source: String
    ) : Action2

    object Reset : Action2

    object ResetQuickCheckoutState : Action2
}
