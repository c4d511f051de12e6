/*
 * Handles the payment kit's callbacks for fetching the default payment instrument of one
 * transaction key. onStart replaces any earlier watchdog job stored under that key with a new one.
 * The new job waits a remote-config timeout and then passes a "stuck on loading" message to an
 * ActionBranchCallback. onSuccess and onFailure first check the cancelled flag, then remove and
 * cancel that watchdog and record the outcome in the store. The flag is a Ref shared with the
 * caller, so once it is set, onSuccess and onFailure do nothing.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.extensions.showToast
import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.DispatchingActionLambda
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.base.action.ActionBranchCallback
import com.daldelia.quickdelivery.common.helpers.AppConfigHelper
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.makePayment.PaymentCallback
import payments.zomato.paymentkit.models.InstrumentChoice
import payments.zomato.paymentkit.models.PaymentInstrument
import kotlin.jvm.internal.Ref

class DefaultInstrumentCallback(
    private val isCancelled: Ref.BooleanRef,
    private val transactionKey: String,
    private val instrument: PaymentInstrument?,
    private val activity: FragmentActivity,
    private val actionItems: List<ActionItemData>?
) : PaymentCallback {
    override fun onFailure() {
        if (!isCancelled.element) {
            // The watchdog is cancelled before the failure is reported, so its timeout message
            // cannot also fire for a fetch that has already ended.
            PaymentFlowDispatcher.cache.remove(transactionKey)?.cancel()
            showToast(0, "Network error")
            PaymentFlowDispatcher.setPaymentActionState(
                transactionKey,
                PaymentActionState.DEFAULT_INSTRUMENT_FETCH_FAILED
            )

        }
    }

    override fun onSuccess(defaultPaymentInformation: InstrumentChoice) {
        if (!isCancelled.element) {
            PaymentFlowDispatcher.cache.remove(transactionKey)?.cancel()
            // If the kit returns no instrument but the caller passed one, the caller's instrument
            // is stored. Example: choice.instrument is null and instrument is non-null, so
            // SetPaymentInstrument is dispatched. If both are null, the empty choice is stored
            // through SetDefaultPaymentInformation.
            getDefaultPreferencesManager().dispatch(
                if (defaultPaymentInformation.instrument == null && instrument != null)
                    PromotionDependentPaymentActions.SetPaymentInstrument(
                        transactionKey,
                        instrument
                    )
                else PromotionDependentPaymentActions.SetDefaultPaymentInformation(
                    transactionKey,
                    defaultPaymentInformation
                ), onComplete = { result ->
                    DispatchingActionLambda(
                        activity,
                        8,
                        transactionKey,
                        actionItems
                    ).invoke(result)
                }
            )

        }
    }

    override fun onStart() {
        // This is the delay in milliseconds that the watchdog waits before reporting. It is read
        // once here, so later config changes do not affect a fetch already in progress.
        val timeOutBackgroundJobDelay =
            AppConfigHelper.getRemoteConfig().remoteConfig.getLong("cart_checkout_shimmer_timeout")
        val message =
            ResourceUtils.getString(R.string.stuck_on_payment_checkout_loading)
        // Any earlier job under this key is cancelled and removed first, so two watchdogs never
        // run for the same transaction.
        PaymentFlowDispatcher.cache.remove(transactionKey)?.cancel()
        PaymentFlowDispatcher.apply {
            // The job belongs to the activity's lifecycleScope, so it stops when that scope is
            // cancelled.
            PaymentFlowDispatcher.cache[transactionKey] =
                activity.lifecycleScope.launch(
                    Dispatchers.IO + SilentExceptionHandler(CoroutineExceptionHandler.Key)
                ) {
                    logNonFatalExceptionWithDelay(
                        timeOutBackgroundJobDelay,
                        { timeoutMessage: String ->
                            ActionBranchCallback(
                                2,
                                isCancelled,
                                transactionKey
                            ).invoke(timeoutMessage)
                        },
                        message
                    )
                }
        }
        // The state is marked as fetching only after the new watchdog is stored under the key.
        PaymentFlowDispatcher.setPaymentActionState(
            transactionKey,
            PaymentActionState.FETCHING_DEFAULT_INSTRUMENT
        )
    }
}
