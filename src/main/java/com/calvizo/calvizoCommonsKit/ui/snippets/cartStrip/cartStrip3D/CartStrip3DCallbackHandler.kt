/*
 * Adapts one-argument callbacks for unrelated screens into a single function type. Four untyped
 * constructor values and an integer type choose the branch, and each branch casts the values to
 * what it needs. A type that does not match its values therefore fails with a ClassCastException
 * when invoked, not when built. Types 0 and 1 finish item-removal animations on the 3D and V3 cart
 * strips. Types 2 and 3 send a payment transaction-hash response either to a success state or to
 * starting the transaction. Any other type schedules an auto scroll on a generic bottom sheet.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStrip3D

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.BShapeableImageView
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripUpdateData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3
import com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip.cartStripV3.CartStripV3LottieRemover
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.OrderRefundActionLambda
import com.calvizo.calvizoCommonsKit.utils.extensions.playLottieWithListeners
import com.daldelia.quickdelivery.common.payments.PaymentFlowDispatcher
import com.daldelia.quickdelivery.service.store.payment.actionHandler.PageLevelPaymentActionHandler
import com.daldelia.quickdelivery.service.store.payment.actions.PageLevelPaymentFlowActions
import com.daldelia.quickdelivery.service.store.payment.actions.PaymentStateAction
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentHashResponse
import com.daldelia.quickdelivery.ui.base.payments.utils.PaymentActionState
import com.calvizo.droidflux.interfaces.FluxAction
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlin.jvm.functions.Function3

class CartStrip3DCallbackHandler(
    private val owner: Any,
    private val data: Any,
    private val extra: Any,
    private val value: Any,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * The argument p1 is an Animator for types 0 and 1, a Map for types 2 and 3, and a
     * RecyclerView for every other type.
     */
    override fun invoke(p1: Any?) {
        return when (type) {
            0 -> {
                val lottieImageView = value as ZLottieAnimationView
                val animator = p1 as Animator
                // All removal work for the 3D strip lives in the companion function; this branch
                // only unpacks the owner, update data, close image and lottie view in the order
                // that function takes them.
                CartStrip3D.onItemRemovedAnimationEnd(
                    owner as CartStrip3D,
                    data as CartStripUpdateData,
                    extra as BShapeableImageView,
                    lottieImageView,
                    animator
                )
                Unit
            }
            1 -> {
                val animator = p1 as Animator
                val cartStripV3 = owner as CartStripV3
                // The finished animator is taken out of the strip's runningAnimators before any
                // view work, so it is no longer counted as running.
                cartStripV3.runningAnimators.remove(animator)
                val binding = cartStripV3.binding
                // Clearing the container's layout transition makes the removal of the close image
                // below happen without an automatic layout animation.
                binding.container.layoutTransition = null
                val oldAnimationData = data as CartStripUpdateData
                // Cart images are rebound only when the cart held three or fewer items before the
                // removal. For example, a previous count of 3 rebinds them and relayouts, while 4
                // leaves the current images in place.
                if (oldAnimationData.previousItemCount <= 3) {
                    cartStripV3.bindCartImages(oldAnimationData.cartImages)
                    cartStripV3.requestLayout()
                }

                val imageClose = extra as BShapeableImageView
                binding.container.removeView(imageClose)
                val lottieAnimationFinish = value as ZLottieAnimationView
                lottieAnimationFinish.speed = 1.5f

                // Two removers over the same lottie view, with modes 0 and 1, are passed to
                // playLottieWithListeners next to a lambda that forwards to
                // OrderRefundActionLambda type 22.
                val slideStart = CartStripV3LottieRemover(cartStripV3, lottieAnimationFinish, 0)
                val overlayCancel = CartStripV3LottieRemover(cartStripV3, lottieAnimationFinish, 1)
                val orderRefundActionLambda = OrderRefundActionLambda(22)
                lottieAnimationFinish.playLottieWithListeners(
                    { orderRefundActionLambda(it) },
                    slideStart,
                    overlayCancel
                )

                Unit
            }
            2 -> {
                val map = p1 as Map<*, *>
                // The flag is compared with true, so a null skipPaymentClientRequest counts as not
                // skipping.
                val skipClientRequest = (owner as PaymentHashResponse)
                    .zomatoPaymentHashMeta
                    .skipPaymentClientRequest == true
                val transactionActionHandler = data as PageLevelPaymentActionHandler
                val consumer = extra as Function3<Any?, Any?, Any?, Unit>
                val callback = value as FluxAction
                // When the client request is skipped, the no-CVV fragment for this flow is removed
                // and the hash action's identifier is reported as TRANSACTION_SUCCESSFUL.
                // Otherwise the action's payload and the handler's flowId start the transaction.
                // In both cases the consumer gets null for its last two arguments.
                if (skipClientRequest) {
                    val activity = transactionActionHandler.activity
                    val flowId = transactionActionHandler.flowId
                    PaymentFlowDispatcher.removeNoCvvFragment(activity, flowId)
                    val action = callback as PageLevelPaymentFlowActions.GetPaymentTransactionHash
                    val identifier = action.payload.identifier
                    val transactionSuccess = PaymentActionState
                        .TRANSACTION_SUCCESSFUL
                    consumer.invoke(PaymentStateAction.SetPaymentActionState(identifier, transactionSuccess), null, null)
                } else {
                    val action = callback as PageLevelPaymentFlowActions.GetPaymentTransactionHash
                    val txnHashData = action.payload
                    val store = transactionActionHandler.flowId
                    consumer.invoke(PageLevelPaymentFlowActions.StartTransactionAction(txnHashData, store), null, null)
                }
                Unit
            }
            // Follows the same routing as type 2, but the skip flag sits directly on
            // GenericPaymentHashResponse and the callback must be GetGenericPaymentTxnHash.
            3 -> {
                val map = p1 as Map<*, *>
                val skipClientRequest = (owner as GenericPaymentHashResponse)
                    .skipPaymentClientRequest == true
                val transactionActionHandler = data as PageLevelPaymentActionHandler
                val consumer = extra as Function3<Any?, Any?, Any?, Unit>
                val callback = value as FluxAction
                if (skipClientRequest) {
                    val activity = transactionActionHandler.activity
                    val flowId = transactionActionHandler.flowId
                    PaymentFlowDispatcher.removeNoCvvFragment(activity, flowId)
                    val action = callback as PageLevelPaymentFlowActions.GetGenericPaymentTxnHash
                    val identifier = action.payload.identifier
                    val transactionSuccess = PaymentActionState
                        .TRANSACTION_SUCCESSFUL
                    consumer.invoke(PaymentStateAction.SetPaymentActionState(identifier, transactionSuccess), null, null)
                } else {
                    val action = callback as PageLevelPaymentFlowActions.GetGenericPaymentTxnHash
                    val txnHashData = action.payload
                    val store = transactionActionHandler.flowId
                    consumer.invoke(PageLevelPaymentFlowActions.StartTransactionAction(txnHashData, store), null, null)
                }
                Unit
            }
            else -> {
                val prevView = p1 as RecyclerView
                val baseBottomSheet = owner as BaseGenericBottomSheet
                val rv = baseBottomSheet.recyclerView
                // The scroll direction may be null and is passed on unchanged.
                val scrollDirection = value as Int?
                val uniData = data as UniversalRvData
                val autoScrollConfig = extra as GenericBottomSheetData.AutoScrollConfig
                val runnable = Runnable {
                    baseBottomSheet.scrollBasedOnDataAction(uniData, autoScrollConfig, scrollDirection)
                }
                // The scroll runs 100 ms later on the bottom sheet's own RecyclerView, not on the
                // one passed in as p1.
                rv.postDelayed(runnable, 100L)
                Unit
            }
        }
    }
}
