/*
 * Starts and completes payments through a payment client taken from the shared store. startPayment
 * wraps a result listener and both order requests into a PaymentCompletionAction, and
 * payWithInstrument builds an AspirationalAnimationAction. Both hand their action to
 * withPaymentClient, which runs it at once when the store already holds a client for the service
 * type. Otherwise withPaymentClient dispatches a creation request and waits for the client in a
 * coroutine. The listener turns each payment outcome into PaymentFlowDispatcher calls that change
 * state, remove the no-CVV fragment, open a pending screen or retry.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet.AspirationalAnimationAction
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.commonWidgetizedUiKit.ui.helpers.PaymentCompletionAction
import com.daldelia.quickdelivery.service.store.payment.actions.GlobalPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.selectors.getSdkClient
import com.daldelia.quickdelivery.ui.base.payments.utils.CalvizoPaymentClient
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.makePayment.MakePaymentListener
import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest

object PaymentFlowLauncher {
    fun startPayment(
        activity: FragmentActivity,
        requestCode: Int,
        transactionData: PaymentTransactionData,
        preOrderPaymentRequest: PreOrderPaymentRequest,
    ) {
        val postOrderPaymentRequest = PostOrderPaymentRequest(
            transactionData.paymentOrderId,
            transactionData.paymentHash,
            transactionData.paymentsConfigParams,
        )

        val makePaymentListener = object : MakePaymentListener {
            override fun onResult(completeInfo: MakePaymentWithRetryCompleteInfo) {
                // Success and Unknown share one branch. A subtype not listed below does nothing,
                // as this when is a statement.
                when (completeInfo) {
                    is MakePaymentWithRetryCompleteInfo.Success, is MakePaymentWithRetryCompleteInfo.Unknown -> {
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, requestCode)
                        PaymentFlowDispatcher.setPaymentActionState(
                            transactionData.identifier,
                            PaymentActionState.TRANSACTION_SUCCESSFUL,
                        )
                    }
                    is MakePaymentWithRetryCompleteInfo.Pending -> {
                        // Pending only opens the intent carried by the outcome; it neither changes
                        // the state nor removes the no-CVV fragment.
                        PaymentFlowDispatcher.storeIntentAndOpen(
                            requestCode,
                            IntentRequestCode.PAYMENTS_PENDING,
                            completeInfo.intent,
                            transactionData,
                        )
                    }
                    is MakePaymentWithRetryCompleteInfo.RetryPayment -> {
                        // Retry clears the no-CVV fragment and moves the state to
                        // SELECTING_RETRY_INSTRUMENT before handing the retry request on, the same
                        // order PaymentResultHandler3 uses for a Retry result.
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, requestCode)
                        PaymentFlowDispatcher.setPaymentActionState(
                            transactionData.identifier,
                            PaymentActionState.SELECTING_RETRY_INSTRUMENT,
                        )
                        PaymentFlowDispatcher.retryPayment(
                            requestCode,
                            transactionData,
                            completeInfo.retryPaymentRequest,
                        )
                    }
                }
            }
        }

        val block = PaymentCompletionAction(
            activity,
            transactionData,
            preOrderPaymentRequest,
            postOrderPaymentRequest,
            makePaymentListener,
        )

        // PaymentCompletionAction is passed where a (CalvizoPaymentClient) -> Any? is expected, so
        // it runs with the client either now or once the client is created.
        withPaymentClient(
            activity.lifecycleScope,
            transactionData.serviceType,
            block,
        )
    }

    fun payWithInstrument(activity: FragmentActivity, transactionData: PaymentTransactionData, requestCode: Int) {
        // A payable amount of 0 or less, such as 0f, takes the else branch and marks the
        // transaction failed without asking for a client; 0.01f goes on to the client.
        if (transactionData.payableAmount > 0) {
            val instrument = transactionData.instrument
            withPaymentClient(
                activity.lifecycleScope,
                transactionData.serviceType,
                AspirationalAnimationAction(transactionData, activity, requestCode, instrument, 2),
            )
        } else {
            PaymentFlowDispatcher.removeNoCvvFragment(activity, requestCode)
            PaymentFlowDispatcher.setPaymentActionState(
                transactionData.identifier,
                PaymentActionState.TRANSACTION_FAILED,
            )
        }
    }

    /**
     * Runs [onPaymentClientAction] with the payment client of [serviceType]; when none exists yet,
     * requests its creation and waits for it in [crScope].
     */
    fun withPaymentClient(crScope: LifecycleCoroutineScope, serviceType: String, onPaymentClientAction: (CalvizoPaymentClient) -> Any?) {
        // Mutable holder for the Job, so the launched coroutine can read the Job that is stored
        // only after launch returns.
        val job = Ref.ObjectRef<Job?>()
        val client = getSdkClient(serviceType, getDefaultPreferencesManager().state)
        if (client == null) {
            // On this path the action runs inside crScope. A lifecycleScope is cancelled when its
            // lifecycle is destroyed, so if the client arrives after that, the action never runs.
            job.element = crScope.launch { waitForPaymentClient(serviceType, job, onPaymentClientAction) }
            getDefaultPreferencesManager().dispatch(
                GlobalPaymentFlowActions.RequestPaymentClientCreation(serviceType),
            )
        } else {
            // With a client already present, the action runs synchronously in this call; its
            // return value is ignored on both paths.
            onPaymentClientAction.invoke(client)
        }
    }

    /**
     * Waits in the store for the payment client of [serviceType] to be created, runs
     * [onPaymentClientAction] with it once, then cancels the waiting job that [job] holds.
     */
    private suspend fun waitForPaymentClient(
        serviceType: String,
        job: Ref.ObjectRef<Job?>,
        onPaymentClientAction: (CalvizoPaymentClient) -> Any?,
    ) {
        // subscribeGlobal maps each store state to that service's client. After filterNotNull,
        // first() suspends until a non-null client appears and then stops collecting.
        val client = getDefaultPreferencesManager()
            .subscribeGlobal { getSdkClient(serviceType, it) }
            .second
            .filterNotNull()
            .first()
        onPaymentClientAction.invoke(client)
        job.element?.cancel()
    }
}
