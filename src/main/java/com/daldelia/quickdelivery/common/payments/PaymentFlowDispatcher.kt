package com.daldelia.quickdelivery.common.payments

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.FragmentOperationActionData
import com.calvizo.calvizoCommonsKit.utils.extensions.FragmentStackMethod
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentRequestCode
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.ui.base.payments.utils.OnlinePaymentsType
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentInstrumentInfo
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentTransactionRetryData
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.RetryPaymentRequest
import kotlinx.coroutines.Job

/**
 * Routes payment flow steps as actions dispatched to the shared store; it holds no flow state of
 * its own beyond the cache map.
 */
object PaymentFlowDispatcher : PaymentLauncher {
    /**
     * The pending timeout job of each transaction, keyed by its transaction key.
     */
    val cache = LinkedHashMap<Any, Job>()

    /**
     * Called to handle intents of selected payment method
     * @param paymentPayload payment's data
     * @param requestCode request code for handling intent
     * @param intent intent data of selected instrument
     */
    fun handleIntentOfInstrument(
        paymentPayload: PaymentsData,
        requestCode: Int,
        intent: Intent
    ) {
        getDefaultPreferencesManager().dispatch(PageLevelPaymentFlowActions.HandleIntentOfInstrumentResult(
            paymentPayload, requestCode, intent))
    }

    /**
     * Called to store intent data and open new screen for a given instrument
     * @param requestCode request code for opening the intent
     * @param reason reason for opening the intent
     * @param intent intent data of instrument
     */
    fun storeIntentAndOpen(requestCode: Int, reason: IntentRequestCode,
                           intent: Intent, payload: PaymentInstrumentInfo) {
        // The intent data is stored before the open action is dispatched, so the result handler
        // can find the payload by reason when the screen returns.
        val manager = getDefaultPreferencesManager()
        manager.dispatch(
            PaymentStateAction.SetIntentData(reason, payload))
        manager.dispatch(
            PageLevelPaymentFlowActions.OpenIntentAction(intent, requestCode, reason))
    }

    /**
     * Removes the fragment tagged "NoCvvFragment" through the action pipeline, passing the request
     * code as referrer so the removal is tied to this flow.
     */
    fun removeNoCvvFragment(activity: FragmentActivity?, requestCode: Int) {
        ActionManager.execute(activity,
            ActionItemData(
                actionType = "fragment_operation_action",
                actionData = FragmentOperationActionData(
                    fragmentTag = "NoCvvFragment",
                    fragmentStackMethod = FragmentStackMethod.REMOVE),
                actionIdentifier = requestCode))
    }

    /**
     * Dispatches with a null second argument, unlike the other calls in this object, which use the
     * single-argument form.
     */
    fun setPaymentActionState(identifier: String, state: PaymentActionState) {
        getDefaultPreferencesManager().dispatch(PaymentStateAction.SetPaymentActionState(identifier, state), null)
    }

    /**
     * Builds the payment data and asks the store to fetch the default instrument first; the
     * request code travels with it so the eventual result can be matched.
     */
    override fun launchPayment(requestCode: Int, identifier: String, payableAmount: Float, serviceType: String,
                               creditsUsed: String, additionalParams: String?,
                               onlinePaymentsType: OnlinePaymentsType,
                               instrument: PaymentInstrument?,
                               selectedPromotionCodes: List<String>?,
                               successActions: List<ActionItemData>?) {
        getDefaultPreferencesManager().dispatch(
            PageLevelPaymentFlowActions.FetchDefaultInstrumentAction(
                PaymentsData(
                    creditsUsed = creditsUsed,
                    additionalParams = additionalParams,
                    payableAmount = payableAmount,
                    identifier = identifier,
                    serviceType = serviceType,
                    instrument = instrument,
                    onlinePaymentsType = onlinePaymentsType,
                    selectedPromotionCodes = selectedPromotionCodes,
                    successActions = successActions
                ), requestCode))
    }

    /**
     * Starts the transaction of [transactionData] on the page [pageId]. When the server's hash meta
     * says the payment client request can be skipped, the transaction starts at once; otherwise the
     * payment hash is fetched first. The page's store handler runs the flow on its own activity,
     * so [activity] is not needed for the dispatch.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initiatePayment(
        transactionData: PaymentTransactionData,
        skipPaymentClientRequest: Boolean,
        activity: FragmentActivity?,
        pageId: Int,
    ) {
        val action = if (skipPaymentClientRequest) {
            PageLevelPaymentFlowActions.StartTransactionAction(transactionData, pageId)
        } else {
            PageLevelPaymentFlowActions.GetPaymentTransactionHash(transactionData, pageId)
        }
        getDefaultPreferencesManager().dispatch(action)
    }

    fun retryPayment(requestCode: Int, payload: PaymentTransactionData, retryPayload: RetryPaymentRequest){
        // A null flag counts as retry allowed; only an explicit true aborts the transaction
        // instead of showing retry options.
        if (payload.disableRetryPayment == true){
            setPaymentActionState(payload.identifier, PaymentActionState.TRANSACTION_ABORTED)
            return
        }
        getDefaultPreferencesManager().dispatch(
            PageLevelPaymentFlowActions.ShowRetryPaymentsAction(
                PaymentTransactionRetryData(
                    retryRequestPayload = retryPayload,
                    creditsUsed = payload.creditsUsed,
                    instrument = payload.instrument,
                    additionalParams = payload.additionalParams,
                    payableAmount = payload.payableAmount,
                    identifier = payload.identifier,
                    serviceType = payload.serviceType,
                    onlinePaymentsType = payload.onlinePaymentsType
                ), requestCode))
    }

    /**
     * Promotion codes, success actions and instrument are left at their defaults here, so
     * instrument selection starts without them.
     */
    fun openSelectPayment(requestCode: Int, identifier: String, payableAmount: Float, serviceType: String,
                          creditsUsed: String, additionalParams: String?,
                          onlinePaymentsType: OnlinePaymentsType) {
        getDefaultPreferencesManager().dispatch(PageLevelPaymentFlowActions.OpenSelectPaymentsAction(
            PaymentsData(creditsUsed, additionalParams, payableAmount,
                identifier, serviceType, onlinePaymentsType = onlinePaymentsType),
            requestCode))
    }

}
