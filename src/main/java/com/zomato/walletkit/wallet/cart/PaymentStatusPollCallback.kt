/*
 * Turns a LifecycleAwarePoller result into the resumption of a suspended coroutine, pairing a
 * Resource with the current valueRef element. A response counts as success only when its status is
 * exactly "success". Any other status, a null response or an exception resumes with an error
 * Resource.
 */
package com.zomato.walletkit.wallet.cart

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

internal class PaymentStatusPollCallback(
    val continuation: CancellableContinuation<Pair<Resource<ZWalletCartPaymentStatusResponse?>, Int?>>,
    val valueRef: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.PollerListener<ZWalletCartPaymentStatusResponse?> {
    override fun onData(response: ZWalletCartPaymentStatusResponse?) {
        if (response?.status == "success") {
            continuation.resume(Resource.success(response) to valueRef.element)
        } else {
            continuation.resume(Resource.error<ZWalletCartPaymentStatusResponse?>() to valueRef.element)
        }
    }

    override fun onError(e: Exception) {
        continuation.resume(Resource.error<ZWalletCartPaymentStatusResponse?>() to valueRef.element)
    }
}
