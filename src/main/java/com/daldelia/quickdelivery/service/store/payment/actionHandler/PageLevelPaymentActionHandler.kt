/*
 * Routes payment flow actions for one flow id to the payment client, the screen, or the payment
 * hash service. handleAction first drops any action whose pageId differs from flowId. It then
 * tries the screen-side cases on the main thread, most of which hand a callback object to
 * PaymentFlowLauncher.withPaymentClient, scoped to the activity's lifecycleScope. If none of those
 * match, it switches to IO for the two hash requests. Each hash request writes the hash and order
 * id into the action's payload before dispatching a state action that carries the response onward.
 */
package com.daldelia.quickdelivery.service.store.payment.actionHandler

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.calvizo.calvizoCommonsKit.base.data.GenericPaymentHashRequestBody
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashRequestBody
import com.calvizo.calvizoCommonsKit.ui.customviews.ViewActionHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D.CartStrip3DCallbackHandler
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAtcStrip.MultiActionLambda
import com.calvizo.calvizoCommonsKit.utils.intenthandler.IntentHandlerProvider
import com.calvizo.droidflux.interfaces.Action2
import com.calvizo.droidflux.interfaces.ActionHandler
import com.daldelia.quickdelivery.common.payments.PaymentActionHandler
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.common.payments.PaymentFlowLauncher
import com.daldelia.quickdelivery.common.payments.PaymentFlowParams
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.ui.base.payments.PaymentRepository
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentsEntityType
import com.daldelia.quickdelivery.ui.screens.cart.views.PaymentsInProgressBottomSheetFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The activity and the intent handler are held through weak references, so this handler does not
 * keep a destroyed screen alive. Every branch must therefore cope with either reference having
 * been cleared. flowId is the key that ties incoming actions to this handler.
 */
class PageLevelPaymentActionHandler(
    private val activityRef: WeakReference<out FragmentActivity?>,
    private val intentHandlerRef: WeakReference<out IntentHandlerProvider?>,
    val flowId: Int
) : ActionHandler() {

    /**
     * Read through the weak reference on each access, so two reads in one call can differ if the
     * activity is collected in between. Null means the screen is gone.
     */
    val activity: FragmentActivity?
        get() = activityRef.get()

    /**
     * Returns true when the action was consumed, so the dispatcher stops offering it to other
     * handlers. Returns false for non-payment actions, actions for another flow, and payment
     * actions neither phase recognises.
     */
    override suspend fun handleAction(
        action: Action2,
        dispatch: (Action2, ((Map<String, Any?>) -> Unit)?, ((Throwable) -> Unit)?) -> Unit
    ): Boolean {
        // Only payment flow actions addressed to this flow are handled here
        if ((action as? PageLevelPaymentFlowActions)?.pageId != flowId) return false

        // UI actions run on the main thread; anything else is tried as an API call on IO
        val canHandle = withContext(Dispatchers.Main) {
            // Each matched branch yields true even when activity is null and nothing is launched.
            // The action still counts as handled for this flow.
            when (action) {
                is PageLevelPaymentFlowActions.OpenSelectPaymentsAction -> {
                    // The payment client call runs in the activity's lifecycleScope, so work it
                    // starts is tied to that activity's lifecycle.
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = PaymentActionHandler(
                                action.payload,
                                it,
                                flowId,
                                0
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.OpenManagePaymentsAction -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = PaymentActionHandler(
                                action.payload,
                                it,
                                flowId,
                                2
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.FetchDefaultInstrumentAction -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = ViewActionHandler(
                                it,
                                action.payload,
                                action.pageId,
                                2
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.HandleIntentOfInstrumentResult -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = ViewActionHandler(
                                action.intent,
                                action.payload,
                                flowId,
                                3
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.ShowRetryPaymentsAction -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = ViewActionHandler(
                                action.payload,
                                it,
                                flowId,
                                4
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.FetchPromoBasedInstrument -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = ViewActionHandler(
                                it,
                                action.payload,
                                flowId,
                                5
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.OpenIntentAction -> {
                    // This branch depends only on the intent handler reference, not on the
                    // activity. When that reference is cleared or returns no handler, the safe
                    // calls skip the launch.
                    intentHandlerRef.get()?.getIntentHandlerForResult()
                        ?.launchIntent(
                            action.requestCode,
                            action.intent,
                            null
                        )
                    true
                }

                is PageLevelPaymentFlowActions.StartTransactionAction -> {
                    activity?.let {
                        // When showLoader is set, the transaction is not started here. The
                        // in-progress bottom sheet is given the flow params and left to drive it.
                        // Otherwise the payment starts directly.
                        if (action.payload.showLoader) {
                            val paymentFlowParams = PaymentFlowParams(
                                it,
                                action.payload,
                                flowId
                            )
                            val paymentsInProgressData = action.payload.paymentsInProgressData
                            val paymentsInProgressBottomSheetFragment =
                                PaymentsInProgressBottomSheetFragment()
                            paymentsInProgressBottomSheetFragment.let { inProgressVal ->
                                val bundle = Bundle()
                                // The in-progress data travels as a serializable fragment argument
                                // under the "model" key, so the sheet must read that same key. The
                                // flow params are set as a plain property instead.
                                bundle.putSerializable("model", paymentsInProgressData)
                                inProgressVal.arguments = bundle
                                inProgressVal.paymentParams = paymentFlowParams
                                // Showing a fragment on a finishing or non-resumed activity is
                                // avoided. In that case the sheet is built but never shown, and
                                // this handler does not start the transaction by another route.
                                if (!it.isFinishing &&
                                    it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                                ) {
                                    inProgressVal.show(it.supportFragmentManager, "")
                                }
                            }
                        } else {
                            // Without a loader, the payload and flowId go straight to the
                            // instrument payment path.
                            PaymentFlowLauncher.payWithInstrument(it, action.payload, flowId)
                        }
                    }
                    true
                }

                is PageLevelPaymentFlowActions.ShowPaymentOptionsBottomSheet -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = PaymentActionHandler(
                                it,
                                action.payload,
                                flowId,
                                3
                            )
                        )
                    }
                    true
                }

                is PageLevelPaymentFlowActions.DelegateActionToPayments -> {
                    activity?.let {
                        // Nothing is launched when paymentData has no serviceType, yet the branch
                        // still returns true.
                        action.paymentData.serviceType?.let { sType ->
                            PaymentFlowLauncher.withPaymentClient(
                                crScope = it.lifecycleScope,
                                serviceType = sType,
                                onPaymentClientAction = MultiActionLambda(action.paymentData, 23)
                            )
                        }
                    }
                    true
                }

                is PageLevelPaymentFlowActions.OpenAddCardIntent -> {
                    activity?.let {
                        PaymentFlowLauncher.withPaymentClient(
                            crScope = it.lifecycleScope,
                            serviceType = action.payload.serviceType,
                            onPaymentClientAction = PaymentActionHandler(
                                it,
                                action.payload,
                                flowId,
                                1
                            )
                        )
                    }
                    true
                }

                else -> false
            }
        }

        // Reaching the IO phase means no screen-side case matched. This keeps network work off the
        // main thread.
        if (canHandle) return true

        return withContext(Dispatchers.IO) {
            when (action) {
                is PageLevelPaymentFlowActions.GetPaymentTransactionHash -> {
                    try {
                        // INITIATED_TRANSACTION is dispatched before the network call, so
                        // observers see the transaction as started even if the request then fails.
                        dispatch(
                            PaymentStateAction.SetPaymentActionState(
                                action.payload.identifier,
                                PaymentActionState.INITIATED_TRANSACTION
                            ),
                            null,
                            null
                        )
                        // A new PaymentRepository is created for each request. A missing payment
                        // method id falls back to 0 instead of failing here.
                        val response = PaymentRepository().service.getPaymentHashData(
                            PaymentHashRequestBody(
                                action.payload.identifier,
                                action.payload.instrument.paymentMethodId?.toInt() ?: 0,
                                action.payload.instrument.paymentMethodType ?: "",
                                action.payload.isPayBeforeDelivery,
                                action.payload.initiator,
                                action.payload.cartType
                            )
                        )
                        // The server's payable amount replaces the local one only when present.
                        // Otherwise the payload keeps its existing amount.
                        response.zomatoPaymentHashMeta.payableAmount?.let { payableAmount ->
                            action.payload.payableAmount = payableAmount.toFloat()
                        }
                        // The payload is updated in place, so code that later reads this same
                        // action object sees the new hash and order id.
                        action.payload.paymentHash = response.zomatoPaymentHashMeta.paymentsHash
                        action.payload.paymentOrderId = response.zomatoPaymentHashMeta.orderId
                        // The order id is stored first. The callback handler, built with the
                        // response, this handler, dispatch and the action, is passed as the
                        // success callback, so the next step runs only after that dispatch reports
                        // success.
                        dispatch(
                            PaymentStateAction.SetPaymentsOrderId(
                                action.payload.identifier,
                                action.payload.paymentOrderId
                            ),
                            CartStrip3DCallbackHandler(response, this@PageLevelPaymentActionHandler, dispatch, action, 2),
                            null
                        )
                        // True ends handling for this action. Further progress comes through the
                        // callback given to the dispatch above.
                        true
                    } catch (e: Exception) {
                        // Any exception from the dispatches, the request or the response mapping
                        // lands here. That includes a failure after INITIATED_TRANSACTION was
                        // already sent.
                        Timber.d(e)
                        // Any no-CVV fragment for this flow is removed before the failure state
                        // goes out. The activity may be null at this point.
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, flowId)
                        dispatch(
                            PaymentStateAction.SetPaymentActionState(
                                action.payload.identifier,
                                PaymentActionState.TRANSACTION_FAILED
                            ),
                            null,
                            null
                        )
                        // A failed request still counts as handled. The failure is reported
                        // through TRANSACTION_FAILED rather than through the return value.
                        true
                    }
                }


                is PageLevelPaymentFlowActions.GetGenericPaymentTxnHash -> {
                    try {
                        dispatch(
                            PaymentStateAction.SetPaymentActionState(
                                action.payload.identifier,
                                PaymentActionState.INITIATED_TRANSACTION
                            ),
                            null,
                            null
                        )
                        // This generic request sends the identifier as a nullable Int and the
                        // entity type ORDER. The amount is cut to an Int, so a payableAmount of
                        // 149.75 is sent as 149.
                        val response = PaymentRepository().service.getGenericPaymentHashData(
                            GenericPaymentHashRequestBody(
                                action.payload.instrument.paymentMethodId?.toInt() ?: 0,
                                action.payload.instrument.paymentMethodType ?: "",
                                action.payload.identifier?.toInt(),
                                PaymentsEntityType.ORDER.value,
                                action.payload.payableAmount.toInt()
                            )
                        )
                        // Unlike the branch above, this response leaves payableAmount alone. Only
                        // the hash and order id are copied into the payload, with the order id
                        // turned into a String.
                        action.payload.paymentHash = response.paymentsHash
                        action.payload.paymentOrderId = response.orderId.toString()
                        // Same ordering as the first hash branch: the order id is dispatched with
                        // a callback handler that continues the flow on success. This callback is
                        // built with the generic response.
                        dispatch(
                            PaymentStateAction.SetPaymentsOrderId(
                                action.payload.identifier,
                                action.payload.paymentOrderId
                            ),
                            CartStrip3DCallbackHandler(response, this@PageLevelPaymentActionHandler, dispatch, action, 3),
                            null
                        )
                        true
                    } catch (e: Exception) {
                        Timber.d(e)
                        PaymentFlowDispatcher.removeNoCvvFragment(activity, flowId)
                        dispatch(
                            PaymentStateAction.SetPaymentActionState(
                                action.payload.identifier,
                                PaymentActionState.TRANSACTION_FAILED
                            ),
                            null,
                            null
                        )
                        // Failures mirror the first hash branch: the error is logged, the no-CVV
                        // fragment is removed, TRANSACTION_FAILED is dispatched, and the action is
                        // reported as handled.
                        true
                    }
                }

                else -> false
            }
        }
    }
}
