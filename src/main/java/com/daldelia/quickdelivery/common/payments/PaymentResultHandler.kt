/*
 * A function object that records a payment outcome for one transaction in the store and ignores
 * the map it receives. On success, it removes the no-CVV fragment for the request code and marks
 * the transaction successful. Otherwise it marks the transaction as initiated and hands the
 * dispatch's completion result to a ViewActionHandler.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewActionHandler
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction.SetPaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData

class PaymentResultHandler(
    private val store: AppStorePreferencesManager,
    private val isSuccess: Boolean,
    private val transactionData: PaymentTransactionData,
    private val activity: FragmentActivity,
    private val requestCode: Int
) : (Map<*, *>) -> Unit {
    override fun invoke(it: Map<*, *>) {
        with(PaymentFlowDispatcher) {
            if (isSuccess) {
                // The fragment tied to this request code is removed before the success state is
                // dispatched.
                removeNoCvvFragment(activity, requestCode)
                store.dispatch(
                    SetPaymentActionState(
                        transactionData.identifier,
                        PaymentActionState.TRANSACTION_SUCCESSFUL
                    )
                )
            } else {
                // Only this branch passes a completion callback. The ViewActionHandler gets the
                // same store, request code and transaction data, so any follow-up work stays tied
                // to this transaction.
                store.dispatch(
                    SetPaymentActionState(
                        transactionData.identifier,
                        PaymentActionState.INITIATED_TRANSACTION
                    ),
                    { result: Map<String, Any?> ->
                        ViewActionHandler(
                            store,
                            requestCode,
                            transactionData,
                            1
                        ).invoke(result)
                    },
                    null
                )
            }
        }
    }
}
