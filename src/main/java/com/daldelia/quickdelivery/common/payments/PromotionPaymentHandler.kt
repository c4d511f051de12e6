/*
 * Reacts to the outcome of a promotion-based instrument choice. An InstrumentAction launches the
 * payment with the chosen instrument, then stores the selected promotion codes and runs the
 * success actions. An IntentAction runs any pending actions and opens the returned intent. On
 * failure the codes are stored as well, the state becomes the promo instrument error and the
 * failure actions run.
 */
package com.daldelia.quickdelivery.common.payments

import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.service.store.promotion.actions.PromotionDependentPaymentActions
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PromotionInstrumentData
import payments.zomato.paymentkit.models.PaymentAction

class PromotionPaymentHandler(
    private val data: PromotionInstrumentData,
    private val requestCode: Int,
    private val activity: FragmentActivity,
) {

    fun handleResult(information: PaymentAction) {
        when (information) {
            is PaymentAction.InstrumentAction -> {
                // Promotion codes are not passed to the payment here; they are dispatched to the
                // store separately after the launch.
                PaymentFlowDispatcher.launchPayment(
                    requestCode = requestCode,
                    identifier = data.identifier,
                    payableAmount = data.payableAmount,
                    serviceType = data.serviceType,
                    creditsUsed = data.creditsUsed,
                    additionalParams = data.additionalParams,
                    onlinePaymentsType = data.onlinePaymentsType,
                    instrument = information.instrument,
                    selectedPromotionCodes = null,
                )
                // Nothing is dispatched when selectedPromotionCodes is null; an empty list is
                // still dispatched.
                data.selectedPromotionCodes?.let {
                    getDefaultPreferencesManager().dispatch(
                        PromotionDependentPaymentActions.SetPromotionCode(data.identifier, it),
                    )
                }
                ActionManager.handleActions(activity, data.successActions)
            }
            is PaymentAction.IntentAction -> {
                // Pending actions, when present, run first, so they act before the instrument
                // sheet is opened.
                data.onPendingActions?.let {
                    ActionManager.handleActions(activity, it)
                }
                PaymentFlowDispatcher.storeIntentAndOpen(
                    requestCode,
                    IntentRequestCode.PAYMENTS_PROMO_BASED_INSTRUMENT_SHEET,
                    information.intent,
                    data,
                )
            }
        }
    }

    fun handleFailure() {
        data.selectedPromotionCodes?.let {
            getDefaultPreferencesManager().dispatch(
                PromotionDependentPaymentActions.SetPromotionCode(data.identifier, it),
            )
        }
        // This error state is set whether or not promotion codes were dispatched above.
        PaymentFlowDispatcher.setPaymentActionState(
            data.identifier,
            PaymentActionState.SELECTING_PROMO_BASED_PAYMENT_INSTRUMENT_ERROR,
        )
        ActionManager.handleActions(activity, data.failureActions)
    }
}
