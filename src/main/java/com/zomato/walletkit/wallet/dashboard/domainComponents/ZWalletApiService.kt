/*
 * Declares the Retrofit calls behind the wallet screens. The dashboard page, the cart page and
 * order placement are POSTs with a map body, while transactions and payment status are GETs with
 * query maps. Every endpoint takes its full address at call time through @Url, so callers must
 * build it. Each suspend call returns the raw Response, so callers check the status code and body
 * themselves.
 */
package com.zomato.walletkit.wallet.dashboard.domainComponents

import com.zomato.walletkit.wallet.cart.ZWalletCartApiData
import com.zomato.walletkit.wallet.cart.ZWalletCartPaymentStatusResponse
import com.zomato.walletkit.wallet.cart.ZWalletCartPlaceOrderResponse
import com.zomato.walletkit.wallet.dashboard.ZMoneyTransactionsData
import com.zomato.walletkit.wallet.dashboard.ZWalletDashboardPageData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZWalletApiService {

    @POST
    suspend fun fetchDashboardPageData(
        @Url url: String,
        @Body requestBody: HashMap<String, String>
    ) : Response<ZWalletDashboardPageData>

    /**
     * The body comes before the url here, unlike in fetchDashboardPageData, so callers that pass
     * arguments by position must keep this order.
     */
    @POST
    suspend fun fetchCartPageData(
        @Body requestBody: HashMap<String, Any?>,
        @Url url: String?
    ): Response<ZWalletCartApiData>


    @GET
    suspend fun fetchDashboardTransactionsData(
        @Url url: String,
        @QueryMap params : HashMap<String, String>
    ) : Response<ZMoneyTransactionsData>


    @POST
    suspend fun placeOrder(
        @Body requestBody: HashMap<String, String>,
        @Url url: String? = null,
    ): Response<ZWalletCartPlaceOrderResponse>

    @GET
    suspend fun getTransactionStatus(
        @Url url: String? = null,
        @QueryMap queryMap: Map<String, String>
    ): Response<ZWalletCartPaymentStatusResponse>

}
