/*
 * Builds payment and wallet SDK clients, guarding each service type separately. Each method first
 * checks the caller-supplied holder map and returns null when that service type's holder is
 * already CREATED. Otherwise it constructs a new client bound to the library's application. Both
 * methods are synchronized on the object, so the check and the construction never interleave
 * across threads. Neither method writes to the map.
 */
package com.daldelia.quickdelivery.service.store.payment

import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.common.payments.PaymentsTokenFetcher
import com.daldelia.quickdelivery.init.QuickDeliveryLib
import com.daldelia.quickdelivery.service.store.payment.state.PaymentsClientHolder
import com.daldelia.quickdelivery.service.store.payment.state.WalletClientHolder
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkState

object PaymentSdkFactory {
    /**
     * Returns null when a client for [serviceType] has already been created.
     */
    @Synchronized
    fun createPaymentSdk(
        accessToken: String,
        countryId: String,
        sdkContainer: HashMap<String, PaymentsClientHolder>,
        serviceType: String
    ): CalvizoPaymentClient? {
        // No holder, or a holder in any other state, leads to a new client.
        if (sdkContainer.containsKey(serviceType) && sdkContainer[serviceType]?.state == PaymentSdkState.CREATED) {
            return null
        }
        // A countryId that is not numeric falls back to 0. A numeric one is normalised on the way
        // back to a string, so "abc" becomes "0" and "007" becomes "7".
        val countryIdInt = countryId.toIntOrNull() ?: 0
        val application = QuickDeliveryLib.getApplication()
        return CalvizoPaymentClient(
            application,
            accessToken,
            countryIdInt.toString(),
            serviceType,
            PaymentsTokenFetcher.getPaymentTokenFetcher(),
        )
    }

    /**
     * The wallet counterpart of [createPaymentSdk]: returns null when a wallet client for
     * [serviceType] has already been created; the new client hands the actions the wallet asks
     * for to [ActionManager].
     */
    @Synchronized
    fun createWalletSdk(
        sdkContainer: HashMap<String, WalletClientHolder>,
        serviceType: String
    ): WalletSdkServiceHandler? {
        // No holder, or a holder in any other state, yields a new handler.
        if (sdkContainer[serviceType]?.state == WalletSdkState.CREATED) {
            return null
        }
        // The lambda passes each context and action list from the handler straight to
        // ActionManager.
        return WalletSdkServiceHandler(QuickDeliveryLib.getApplication(), serviceType) { context, actions ->
            ActionManager.handleActions(context, actions)
        }
    }
}
