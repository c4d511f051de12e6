/*
 * Reads cart values from a store state map, substituting defaults when the cart entry or session
 * key is absent.
 */
package com.daldelia.quickdelivery.service.store.cart.selectors

import com.daldelia.quickdelivery.service.store.cart.state.CartState

fun Map<String, *>.getSessionValue(key: String, defaultValue: Any?): Any? {
    val currentState = getCartState()
    return currentState.cartSessionMap[key] ?: defaultValue
}


/**
 * A wrong-typed or missing entry yields a fresh default that is never written back.
 */
fun Map<String, *>.getCartState(): CartState {
    return this[CartState.TYPE] as? CartState ?: CartState.createDefault()
}
