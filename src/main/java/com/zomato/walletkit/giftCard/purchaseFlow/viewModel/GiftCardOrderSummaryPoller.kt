/*
 * Polls the gift card order summary until the server stops asking for retries, and publishes a
 * successful summary to the view model's response LiveData. Each response's retry count is written
 * into the shared reference, and the next fetch sends it back.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.viewModel

import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class GiftCardOrderSummaryPoller(
    private val viewModel: PurchaseGiftVMImpl,
    private val orderId: String?,
    private val retryCount: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller<GiftCardOrderSummaryApiData?>() {
    override suspend fun fetchData(): GiftCardOrderSummaryApiData? {
        return viewModel.repoPurchase.fetchOrderSummaryCoroutine(
            orderId,
            retryCount.element,
            viewModel.initialCardId
        )
    }

    /**
     * The server gives the interval in seconds, so 5 becomes 5000 ms; a missing interval gives 0.
     */
    override fun getIntervalDelay(data: GiftCardOrderSummaryApiData?): Long {
        return TimeUnit.SECONDS.toMillis(data?.pollingData?.interval?.toLong() ?: 0)
    }

    override fun shouldPoll(data: GiftCardOrderSummaryApiData?): Boolean {
        retryCount.element = data?.pollingData?.retryCount
        if (data?.status == "success") {
            viewModel.responseLD.setValue(Resource.success(data))
        }
        // Polling continues only while polling data is present and its retry count is above zero,
        // so a success status does not stop it by itself.
        return (data?.pollingData != null && ((data.pollingData?.retryCount ?: 0) > 0))
    }
}
