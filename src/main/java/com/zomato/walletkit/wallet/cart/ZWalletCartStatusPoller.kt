package com.zomato.walletkit.wallet.cart

import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.dashboard.domainComponents.ZWalletDashboardRepositoryImpl
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Polls the payment status of an add-money cart order. retryCount is shared by reference: each
 * response's count is stored there, sent back as "retry_count" on the next request and read by
 * the callback when polling ends.
 */
internal class ZWalletCartStatusPoller(
    private val fetcher: ZWalletDashboardRepositoryImpl,
    private val args: Map<String, String>,
    val retryCount: Ref.ObjectRef<Int?>,
) : LifecycleAwarePoller<ZWalletCartPaymentStatusResponse?>() {

    override suspend fun fetchData(): ZWalletCartPaymentStatusResponse? {
        val headerParams = HashMap<String, String>().apply {
            putAll(args)
            // The first request carries no "retry_count"; later ones send the value from
            // the previous response.
            retryCount.element?.let { put("retry_count", it.toString()) }
        }
        val url = WalletKitUtils.buildEndpointUrl(fetcher.serviceType, WalletKitEndpointType.ADD_MONEY_CART_PAYMENT_STATUS_ENDPOINT)
        return fetcher.apiService.getTransactionStatus(url, headerParams).body()
    }

    override fun shouldPoll(response: ZWalletCartPaymentStatusResponse?): Boolean {
        // Recorded before the continue check so the next request echoes the server's count
        // as "retry_count" and the final count reaches pollingFinished.
        retryCount.element = response?.retryCount
        // Polling stops on any status other than "pending", on a null response, and when
        // retryCount is null or zero. A pending response with retryCount 3 keeps polling;
        // the same with retryCount 0 ends it.
        return response?.status == "pending" && (response.retryCount ?: 0) > 0
    }

    // The server sends the delay in seconds; a delay of 5 becomes 5000 ms. A missing delay
    // or response gives 0, so the next poll is not held back.
    override fun getIntervalDelay(response: ZWalletCartPaymentStatusResponse?): Long = TimeUnit.SECONDS.toMillis(response?.delay?.toLong() ?: 0L)
}
