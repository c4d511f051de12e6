/*
 * Listener that ends a suspended gift cart payment-status poll. The first data or error it
 * receives resumes the continuation with a Resource, success or error, paired with the status code
 * currently held in the shared Ref.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import kotlinx.coroutines.CancellableContinuation
import kotlin.jvm.internal.Ref

internal class PaymentStatusPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<*>, Int?>>,
    private val pollResult: Ref.ObjectRef<Int?>
): LifecycleAwarePoller.PollerListener<GiftCartPaymentStatusResponse?> {
    override fun onData(orderStatusResponse: GiftCartPaymentStatusResponse?) {
        when {
            // The message check ignores case, so "Success" or "SUCCESS" also count. The status
            // branch below needs an exact lowercase "success" and a non-blank orderID.
            orderStatusResponse?.message?.lowercase() == "success" -> {
                continuation.resumeWith(Result.success(Pair(Resource.success(orderStatusResponse), pollResult.element)))
            }
            orderStatusResponse?.status == "success"
                && !orderStatusResponse.orderID.isNullOrBlank() -> {
                continuation.resumeWith(Result.success(Pair(Resource.success(orderStatusResponse), pollResult.element)))
            }
            else -> {
                // Any other response, including null, ends the wait with an error Resource instead
                // of waiting for more data.
                continuation.resumeWith(Result.success(Pair(Resource.error<GiftCartPaymentStatusResponse>(), pollResult.element)))
            }
        }
    }

    /**
     * Failures are also delivered as a successful Result carrying an error Resource, so the
     * awaiting caller never receives an exception.
     */
    override fun onError(e: Exception) {
        continuation.resumeWith(Result.success(Pair(Resource.error<GiftCartPaymentStatusResponse>(), pollResult.element)))
    }
}
