/*
 * Implements the dashboard repository over ZWalletApiService. The transactions and dashboard URLs
 * are built by WalletKitUtils.buildEndpointUrl from serviceType and a fixed endpoint type, so one
 * instance serves one service type. The cart call instead forwards the caller's URL unchanged. No
 * response is checked here.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response

class ZWalletDashboardRepositoryImpl(
    val apiService: ZWalletApiService,
    val serviceType: String
) :
    ZWalletDashboardRepository {

    override suspend fun fetchTransactionsData(queryParams: HashMap<String, String>): Response<ZMoneyTransactionsData> {

        val fullUrl =
            WalletKitUtils.buildEndpointUrl(serviceType, WalletKitEndpointType.TRANSACTIONS_ENDPOINT)
        return apiService.fetchDashboardTransactionsData(fullUrl, queryParams)
    }

    override suspend fun fetchDashboardPageData(requestBody: HashMap<String, String>): Response<ZWalletDashboardPageData> {
        val fullUrl =
            WalletKitUtils.buildEndpointUrl(serviceType, WalletKitEndpointType.DASHBOARD_ENDPOINT)
        return apiService.fetchDashboardPageData(fullUrl, requestBody)
    }

    override suspend fun fetchCartPageData(
        url: String,
        requestBody: HashMap<String, Any?>
    ): Response<ZWalletCartApiData> {
        // Naming requestBody lets the positional url follow it, which matches the service's
        // body-then-url parameter order.
        return apiService.fetchCartPageData(requestBody = requestBody, url)
    }
}
