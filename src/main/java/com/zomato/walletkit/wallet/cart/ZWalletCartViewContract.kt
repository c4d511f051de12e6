/*
 * Declares what the wallet cart view model exposes to its view. This covers one-shot events, the
 * cart button LiveData and the order and instrument details. It also covers calls for payment
 * params, status, messages, next actions, incoming intents and scoped launching, on top of the
 * shared payment action and UI event contracts.
 */
package com.zomato.walletkit.wallet.cart

import android.content.Intent
import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.lib.snippets.GenericCartButton
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentActions
import payments.zomato.paymentkit.basePaymentHelper.NextActionType
import payments.zomato.paymentkit.basePaymentHelper.PaymentUiEvents
import payments.zomato.paymentkit.models.PaymentInstrument

/**
 * Defines all the behavior that view model should expose to the view.
 */
interface ZWalletCartViewContract : BasePaymentActions, PaymentUiEvents {
    // events
    val messageEvent: SingleLiveEvent<String?>
    /**
     * Void? events carry no payload, because firing them is the whole signal.
     */
    val retryEvent: SingleLiveEvent<Void?>
    val closeEvent: SingleLiveEvent<Void?>
    val cartButtonDataLD: LiveData<GenericCartButton.GenericCartButtonData?>

    val orderId:String
    val paymentInstrument : PaymentInstrument?

    fun updatePaymentParams(paymentParams: HashMap<String, String>)

    fun setPaymentStatus(paymentStatus: String)

    fun showMessage(message: String)

    fun handleNextAction(nextActionType: NextActionType)

    fun handleActivityIntent(intent: Intent)
    fun launchInScope(scope: CoroutineScope)
}
