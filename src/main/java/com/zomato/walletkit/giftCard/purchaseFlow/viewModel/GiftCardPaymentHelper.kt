/*
 * Gift card payment contract built on the payment kit's base actions and UI events. It adds a
 * refresh event, the next-action key, alert actions, the selected instrument, the parameters sent
 * when an order is placed and the scope the payment steps run in.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import androidx.lifecycle.LiveData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.snippets.GenericCartButton.GenericCartButtonData
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.basePaymentHelper.BasePaymentActions
import payments.zomato.paymentkit.basePaymentHelper.PaymentUiEvents
import payments.zomato.paymentkit.models.PaymentInstrument

interface GiftCardPaymentHelper : BasePaymentActions, PaymentUiEvents {
    val refreshEvent: SingleLiveEvent<Void?>
    fun getNextActionKey(): String
    fun getAlertActionLD(): SingleLiveEvent<ActionItemData?>
    fun getPaymentInstrument(): PaymentInstrument?
    fun setPaymentParams(params: HashMap<String?, Any?>?)
    fun getCartButtonDataLD(): LiveData<GenericCartButtonData?>
    fun setPaymentInstrument(paymentInstrument: PaymentInstrument)

    /** Clears the state of the payment in progress, so the cart can start a new one. */
    fun resetPaymentState()

    /**
     * GiftCartPaymentHelperImpl casts this scope to GiftCartViewModelImpl, so a scope of another
     * type fails there.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope)

    // To override the checkout button text
    fun setCheckoutActionText(actionText: String?)
}
