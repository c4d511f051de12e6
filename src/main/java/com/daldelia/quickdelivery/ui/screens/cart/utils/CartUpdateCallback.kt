package com.daldelia.quickdelivery.ui.screens.cart.utils

class CartUpdateCallback(
    private val callback: () -> Unit,
    private val callbackType: Int,
) : Function1<Any, Unit> {
    /**
     * A payload that does not match its type throws ClassCastException here, and the callback then
     * never runs.
     */
    override fun invoke(p1: Any) {
        // Type 0 receives a success response map, any other type an error; both invoke the callback
        when (callbackType) {
            0 -> p1 as Map<*, *>
            else -> p1 as Throwable
        }
        callback.invoke()
    }
}
