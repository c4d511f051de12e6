/*
 * Reduces the "PAYMENT_STATE" slice of the app state. It reads the current PaymentState through
 * getPaymentState and changes it in place according to the matched PaymentStateAction, then
 * returns it. Only Reset builds a new object. Payment and wallet SDK holders are kept per
 * serviceType, per-flow data containers per identifier, and intent results per IntentRequestCode.
 * Any action not listed here leaves the state unchanged.
 */
package com.daldelia.quickdelivery.service.store.payment.modifiers

import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.StateModifier
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.service.store.payment.state.PaymentConfig
import com.daldelia.quickdelivery.service.store.payment.state.PaymentDataContainer
import com.daldelia.quickdelivery.service.store.payment.state.PaymentState
import com.daldelia.quickdelivery.service.store.payment.state.PaymentsClientHolder
import com.daldelia.quickdelivery.service.store.payment.state.WalletClientHolder
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkState

class PaymentStateModifier : StateModifier() {

    override val name: String get() {
        return "PAYMENT_STATE"
    }

    override val defaultState: PaymentState get() {
        return PaymentState()
    }

    /**
     * Every branch except Reset changes the instance that getPaymentState returns, and that same
     * instance comes back at the end.
     */
    override fun reduce(appState: Map<String, Any>, action: Action2): PaymentState {
        val paymentState = getPaymentState(appState)

        when (action) {

            is PaymentStateAction.Reset -> return PaymentState()

            is PaymentStateAction.SetPaymentConfig -> {
                val token = action.response.accessToken
                // A null paymentConfigData gives a null countryId, so no config is written.
                val countryId = action.response.paymentConfigData?.countryId

                // Config is only applied once both the token and the country are known
                if (token != null && countryId != null) {
                    // If either value is missing, the previous config stays as it was. A missing
                    // cityId becomes "": a token with a country but no city gives
                    // PaymentConfig(token, countryId, "").
                    paymentState.config = PaymentConfig(
                        token,
                        countryId,
                        action.response.paymentConfigData?.cityId ?: ""
                    )
                }
            }

            is PaymentStateAction.SetPaymentActionState -> {
                // Gets or creates the container so that action-state and order-id updates for the
                // same identifier build up on one container. The put is needed when the container
                // is new.
                val container = paymentState.dataMap[action.identifier] ?: PaymentDataContainer()
                container.currentActionState = action.state
                paymentState.dataMap[action.identifier] = container
            }

            is PaymentStateAction.SetPaymentClient -> {
                paymentState.sdkMap[action.serviceType] = PaymentsClientHolder(
                    client = action.paymentsClient,
                    state = PaymentSdkState.CREATED
                )
            }

            is PaymentStateAction.SetPaymentClientState -> {
                // The client is set to null here. Only a later SetPaymentClient puts a client back
                // for this serviceType.
                paymentState.sdkMap[action.serviceType] = PaymentsClientHolder(
                    client = null,
                    state = action.state
                )
            }

            is PaymentStateAction.SetPaymentsOrderId -> {
                val container = paymentState.dataMap[action.identifier] ?: PaymentDataContainer()
                container.paymentsOrderId = action.paymentsOrderId
                paymentState.dataMap[action.identifier] = container
            }

            is PaymentStateAction.SetIntentData -> {
                // A null payload leaves the key present with a null value, which differs from the
                // key being absent.
                paymentState.intentResultMap[action.reason] = action.payload
            }

            is PaymentStateAction.SetWalletClient -> {
                paymentState.walletMap[action.serviceType] = WalletClientHolder(
                    client = action.walletsClient,
                    state = WalletSdkState.CREATED
                )
            }

            is PaymentStateAction.SetWalletClientState -> {
                // As with payment clients, the wallet client reference is dropped whenever only
                // the state is set.
                paymentState.walletMap[action.serviceType] = WalletClientHolder(
                    client = null,
                    state = action.state
                )
            }
        }

        // For actions that are not handled, this is the unchanged state that was read at the
        // start.
        return paymentState
    }
}
