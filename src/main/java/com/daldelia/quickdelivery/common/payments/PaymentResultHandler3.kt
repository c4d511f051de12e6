/*
 * Handles a payment client's result Intent once the client is passed in. Mode 0 copies eligibility
 * info from the Intent onto the transaction data and starts the payment with a freshly built
 * pre-order request. Any other mode parses the Intent into a MakePaymentAction and retries or
 * closes the flow through PaymentFlowDispatcher.
 */
package com.daldelia.quickdelivery.common.payments

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentRequestUtils
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import payments.zomato.paymentkit.makePayment.MakePaymentAction

class PaymentResultHandler3(
    private val intent: Intent?,
    private val transactionData: PaymentTransactionData,
    private val activity: FragmentActivity,
    private val requestCode: Int,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(sdkHelper: Any?) {
        // The cast happens before either branch, so a non-null argument that is not a
        // CalvizoPaymentClient throws for every mode.
        val paymentsSdkHelper = sdkHelper as CalvizoPaymentClient?
        when (mode) {
            0 -> {
                intent?.let {
                    // With a null client this still assigns, overwriting extraEligibilityInfo with
                    // null; with a null intent the field keeps its old value.
                    transactionData.extraEligibilityInfo = paymentsSdkHelper?.getEligibilityInfo(it)
                }
                val request = PaymentRequestUtils.createPreOrderPaymentRequest(
                    transactionData.payableAmount,
                    transactionData.creditsUsed,
                    transactionData.transactionalPromoCode,
                    transactionData.isNoCvvFlow,
                )
                // Starts even when the client here is null, because startPayment gets or waits for
                // its own client through withPaymentClient.
                PaymentFlowLauncher.startPayment(
                    activity = activity,
                    requestCode = requestCode,
                    transactionData = transactionData,
                    preOrderPaymentRequest = request,
                )
            }
            else -> {
                // A null intent or a null client gives a null result, which falls to the else
                // branch and leaves the flow untouched.
                val result = intent?.let { paymentsSdkHelper?.parsePaymentResult(it) }
                when (result) {
                    is MakePaymentAction.Retry -> {
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, requestCode)
                        PaymentFlowDispatcher.setPaymentActionState(
                            transactionData.identifier,
                            PaymentActionState.SELECTING_RETRY_INSTRUMENT,
                        )
                        PaymentFlowDispatcher.retryPayment(requestCode, transactionData, result.retryPaymentRequest)
                    }
                    is MakePaymentAction.Cancel, is MakePaymentAction.Dismiss -> {
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, requestCode)
                        PaymentFlowDispatcher.setPaymentActionState(
                            transactionData.identifier,
                            PaymentActionState.TRANSACTION_SUCCESSFUL,
                        )
                    }
                    else -> Unit
                }
            }
        }
    }
}
