/*
 * Defines the actions that PaymentStateModifier handles for the payment store. Each action
 * implements Action2 and is nested in the sealed class, which does not act as their supertype.
 * Client and SDK-state actions are keyed by serviceType. Action-state and order-id actions are
 * keyed by identifier. Intent results are keyed by IntentRequestCode.
 */
package com.daldelia.quickdelivery.service.store.payment.actions

import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.droidflux.interfaces.Action2
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentInstrumentInfo
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentSdkState
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkServiceHandler
import com.daldelia.quickdelivery.ui.base.payments.wallet.WalletSdkState

sealed class PaymentStateAction {

    /**
     * Makes the modifier return a fresh PaymentState, which drops all maps and the config.
     */
    object Reset : Action2

    /**
     * Stores the client with state CREATED under serviceType and replaces any earlier holder.
     */
    class SetPaymentClient(
        val serviceType: String,
        val paymentsClient: CalvizoPaymentClient
    ) : Action2

    /**
     * Replaces the holder with one whose client is null, so the earlier client reference is lost.
     */
    class SetPaymentClientState(
        val serviceType: String,
        val state: PaymentSdkState
    ) : Action2

    class SetWalletClient(
        val serviceType: String,
        val walletsClient: WalletSdkServiceHandler
    ) : Action2

    class SetWalletClientState(
        val serviceType: String,
        val state: WalletSdkState
    ) : Action2

    /**
     * Applied only when both the access token and the countryId are present.
     */
    class SetPaymentConfig(
        val response: InitSdkResponse
    ) : Action2

    class SetPaymentActionState(
        val identifier: String,
        val state: PaymentActionState
    ) : Action2

    data class SetPaymentsOrderId(
        val identifier: String,
        val paymentsOrderId: String
    ) : Action2

    /**
     * A null payload is still stored under reason, overwriting any earlier result.
     */
    data class SetIntentData(
        val reason: IntentRequestCode,
        val payload: PaymentInstrumentInfo?
    ) : Action2
}
