/*
 * Defines the data calls the dashboard needs: transactions by query parameters, the dashboard page
 * by a POST body, and the cart page at a URL the caller gives. Each call returns the raw Retrofit
 * Response.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response

interface ZWalletDashboardRepository {
    suspend fun fetchTransactionsData(queryParams: HashMap<String, String>): Response<ZMoneyTransactionsData>

    suspend fun fetchDashboardPageData(requestBody: HashMap<String, String>) : Response<ZWalletDashboardPageData>

    suspend fun fetchCartPageData(url: String, requestBody: HashMap<String, Any?>): Response<ZWalletCartApiData>
}
