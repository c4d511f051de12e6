/*
 * Routes the result or cancellation of each payment screen to the matching payment-flow step,
 * keyed by the IntentRequestCode that opened it. Both callbacks first look up the payload stored
 * for that code in the payment state's intentResultMap, then check its type before acting.
 * Selection, retry and promo-sheet results go to PaymentFlowDispatcher.handleIntentOfInstrument.
 * Pending and eligibility results continue through PaymentFlowLauncher.withPaymentClient with a
 * PaymentResultHandler3. Cancellations record an aborted PaymentActionState for the payload's
 * identifier.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandler
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentResultHandlerData
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher.handleIntentOfInstrument
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher.removeNoCvvFragment
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher.setPaymentActionState
import com.daldelia.quickdelivery.service.store.payment.selectors.getPaymentState
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentInstrumentInfo
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionRetryData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.daldelia.quickdelivery.ui.base.payments.utils.PromotionInstrumentData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Holds the activity and intent handler only through weak references, so this handler does not
 * keep them alive; steps that need them are skipped once they are collected.
 */
class PaymentResultHandler2(
    private val activityRef: WeakReference<FragmentActivity>,
    private val intentHandlerRef: WeakReference<IntentHandlerProvider>,
    private val requestCode: Int,
    private val actionsCallback: (List<ActionItemData>) -> Unit = {}
) : IntentResultHandler {
    // Returns true for every reason listed in the when, even if the stored payload is missing or
    // of the wrong type. Returns false for any other reason, including null, so the result stays
    // unclaimed.
    override fun handleResult(reason: IntentRequestCode?, result: ActivityResult, extraData: IntentResultHandlerData?): Boolean {
        fun logMissingPaymentData(reason: IntentRequestCode?) =
            Timber.d(Throwable("payment's data missing for reason: $reason"))

        // Stays null when reason is null, so every typed branch below falls to its else case.
        val data = reason?.let { getPaymentState(getDefaultPreferencesManager().state).intentResultMap[reason] }

        when (reason) {
            IntentRequestCode.PAYMENTS_SELECT_INSTRUMENT,
            IntentRequestCode.PAYMENT_SELECT_BOTTOMSHEET,
            IntentRequestCode.PAYMENT_ADD_CARD
            -> {
                // A result without an intent is dropped silently, while a missing or mismatched
                // payload is only logged.
                when (data) {
                    is PaymentsData -> result.data?.let {
                        handleIntentOfInstrument(data, requestCode, it)
                    }
                    else -> logMissingPaymentData(reason)
                }
            }

            IntentRequestCode.PAYMENTS_PENDING ->
                when (data) {
                    is PaymentTransactionData -> result.data?.let { intent ->
                        activityRef.get()?.let { activity ->
                            // Only continue while the intent handler is still alive
                            if (intentHandlerRef.get() != null) {
                                // Proceeds only when the result carries an intent, the activity is
                                // alive and the intent handler is still referenced; the work is
                                // bound to the activity's lifecycleScope.
                                PaymentFlowLauncher.withPaymentClient(activity.lifecycleScope, data.serviceType,
                                    PaymentResultHandler3(intent, data, activity, requestCode, 1))
                            }
                        }
                    }
                    else -> logMissingPaymentData(reason)
                }

            IntentRequestCode.PAYMENTS_ELIGIBILITY_CHECK ->
                when (data) {
                    is PaymentTransactionData -> activityRef.get()?.run {
                        // Unlike the pending case, this needs no intent or intent-handler check:
                        // result.data is passed on even when null.
                        PaymentFlowLauncher.withPaymentClient(this.lifecycleScope, data.serviceType,
                            PaymentResultHandler3(result.data, data, this, requestCode, 0))
                    }
                    else -> logMissingPaymentData(reason)
                }

            IntentRequestCode.PAYMENTS_RETRY ->
                when (data) {
                    is PaymentTransactionRetryData -> result.data?.let {
                        // The retry payload is mapped back into a PaymentsData, so the retry
                        // result follows the same instrument-selection path as a first selection.
                        val paymentsData = PaymentsData(data.creditsUsed, data.additionalParams, data.payableAmount,
                            data.identifier, data.serviceType, onlinePaymentsType = data.onlinePaymentsType)
                        handleIntentOfInstrument(paymentsData, requestCode, it)
                    }
                    else -> logMissingPaymentData(reason)
                }

            IntentRequestCode.PAYMENTS_MANAGE_INSTRUMENT -> getDefaultPreferencesManager().dispatch(PromotionDependentPaymentActions.Reset)
            IntentRequestCode.PAYMENTS_PROMO_BASED_INSTRUMENT_SHEET -> {
                when (data) {
                    is PromotionInstrumentData -> result.data?.let {
                        val paymentsData = PaymentsData(data.creditsUsed, data.additionalParams, data.payableAmount,
                            data.identifier, data.serviceType, onlinePaymentsType = data.onlinePaymentsType)
                        // The instrument result is forwarded first, then any selected promotion
                        // codes are stored for the identifier, then the success actions are run.
                        handleIntentOfInstrument(paymentsData, requestCode, it)
                        data.selectedPromotionCodes?.let { promoCodes ->
                            getDefaultPreferencesManager().dispatch(PromotionDependentPaymentActions.SetPromotionCode(data.identifier, promoCodes))
                        }
                        // Success actions go to actionsCallback, which does nothing by default; a
                        // null list becomes an empty one.
                        actionsCallback.invoke(data.successActions.orEmpty())
                    }
                    else -> logMissingPaymentData(reason)
                }
            }

            else -> return false
        }

        return true
    }

    // Follows the same return rule as handleResult. When no payload is stored for a listed reason,
    // no state is set, yet the cancel is still reported as handled.
    override fun handleCancel(reason: IntentRequestCode?): Boolean {
        val data = reason?.let { getPaymentState(getDefaultPreferencesManager().state).intentResultMap[reason] }

        when (reason) {
            IntentRequestCode.PAYMENTS_SELECT_INSTRUMENT,
            IntentRequestCode.PAYMENT_SELECT_BOTTOMSHEET,
            IntentRequestCode.PAYMENT_ADD_CARD
                -> data?.let { setPaymentActionState(it.identifier, PaymentActionState.INSTRUMENT_SELECTION_ABORTED) }

            // The fragment tagged NoCvvFragment is removed before the transaction is marked
            // aborted. If the activity is already gone, a null activity is passed on.
            IntentRequestCode.PAYMENTS_ELIGIBILITY_CHECK,
            IntentRequestCode.PAYMENTS_PENDING
                -> data?.let {
                removeNoCvvFragment(activityRef.get(), requestCode)
                setPaymentActionState(it.identifier, PaymentActionState.TRANSACTION_ABORTED)
            }

            IntentRequestCode.PAYMENTS_RETRY ->
                data?.let { setPaymentActionState(it.identifier, PaymentActionState.RETRY_INSTRUMENT_ABORTED) }

            // Managing instruments resets the promotion-dependent payment state the same way on
            // cancel as on a result.
            IntentRequestCode.PAYMENTS_MANAGE_INSTRUMENT -> getDefaultPreferencesManager().dispatch(PromotionDependentPaymentActions.Reset)
            IntentRequestCode.PAYMENTS_PROMO_BASED_INSTRUMENT_SHEET -> {
                data?.let { setPaymentActionState(it.identifier, PaymentActionState.PROMO_BASED_PAYMENT_INSTRUMENT_ABORTED) }
            }

            else -> return false
        }

        return true
    }
}
