package com.daldelia.quickdelivery.common.payments

import payments.zomato.paymentkit.common.TokenFetcher

/**
 * Hands each new payment client the fetcher that gets a fresh payment token from the backend.
 */
object PaymentsTokenFetcher {

    /**
     * A new [PaymentTokenFetcherImpl] per call, so no two clients share one fetcher's state.
     */
    fun getPaymentTokenFetcher(): TokenFetcher = PaymentTokenFetcherImpl()
}
