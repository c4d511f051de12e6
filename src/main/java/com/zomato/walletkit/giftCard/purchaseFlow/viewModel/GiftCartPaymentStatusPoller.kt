/*
 * Polls the gift card payment status for one payment id through the helper's fetcher. It keeps
 * polling while the server reports pending with retries left. retryCount is a shared Ref, so each
 * poll sends the retry count from the previous response.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

internal class GiftCartPaymentStatusPoller(
    private val paymentId: String,
    private val helper: GiftCartPaymentHelperImpl,
    val retryCount: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller<GiftCartPaymentStatusResponse?>() {

    override suspend fun fetchData(): GiftCartPaymentStatusResponse? {
        // Built again on every poll so it carries the current retryCount. The source comes from
        // the helper's paymentParams, or null if absent.
        val payemnmtStatusRequestData = GiftCartPaymentStatusRequest(
            paymentId,
            "GIFT_CARD",
            retryCount.element,
            "",
            "",
            helper.paymentParams?.get("source")?.toString()
        )
        return with(helper) { fetcher.requestPaymentStatus(payemnmtStatusRequestData).response }
    }

    override fun getIntervalDelay(response: GiftCartPaymentStatusResponse?): Long {

        // The server's delay is in seconds. For example, 3 becomes 3000 ms, and a null response or
        // delay becomes 0.
        return TimeUnit.SECONDS.toMillis(response?.delay?.toLong() ?: 0)
    }

    override fun shouldPoll(response: GiftCartPaymentStatusResponse?): Boolean {
        // Stored before deciding, so the next fetchData sends this count. A null response stores
        // null.
        retryCount.element = response?.retryCount
        // For example, pending with retryCount 2 continues, pending with 0 or null stops, and any
        // other status stops.
        return response?.status == "pending" && ((response?.retryCount ?: 0) > 0)
    }
}
