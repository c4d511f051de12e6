/*
 * Blocks to fetch a payment access token when the payment kit asks for one, and saves the whole
 * response as payment config.
 */
package com.daldelia.quickdelivery.common.payments

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.daldelia.quickdelivery.service.api.CalvizoPaymentKitService
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction.SetPaymentConfig
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import payments.zomato.paymentkit.common.TokenFetcher

class PaymentTokenFetcherImpl : TokenFetcher() {
    override fun doInBackground(): String? {
        val repository = PaymentRepository()
        // Any exception from the blocking call becomes null, so a network error returns a null
        // token and leaves the config unchanged.
        val response: InitSdkResponse? = try {
            (repository.service.getPaymentTokenViaCallback(
                hashMapOf<String, String>()
            ).execute().body())
        } catch (e: Exception) {
            null
        }
        // The config is stored only when a body arrived, but the token it returns can still be
        // null.
        if (response != null) {
            getDefaultPreferencesManager().dispatch(SetPaymentConfig(response))
        }
        return response?.accessToken
    }
}
