/*
 * Actions that set one key of the cart session map, or clear the whole map.
 */
package com.daldelia.quickdelivery.service.store.cart.actions

import com.calvizo.droidflux.interfaces.Action2

sealed class CartSessionMapAction : Action2 {
    data class Set(val key: String, val value: Any) : Action2
    object Reset : Action2
}
