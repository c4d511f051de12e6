/*
 * Callbacks for the cart payment flow; only starting a payment is a suspending call.
 */
package com.daldelia.quickdelivery.ui.screens.cart.managers

interface CartPaymentListener {
    fun showPaymentError(message: String)
    fun hideProgress()
    fun onPaymentSuccess()
    fun onRetryPayment(retryUrl: String)
    suspend fun initiatePayment(orderId: String, screenName: String)
}
