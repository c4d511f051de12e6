package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * A view holder that the adapter tells when it is attached to and detached from the window.
 */
interface PaymentOptionCallbacks {

    fun onAttachToWindow()

    fun onDetachFromWindow()
}
