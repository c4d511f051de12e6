/*
 * Retrofit service that POSTs a map as the request body to a URL the caller supplies.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZMoneyBottomSheetService {
    @POST
    suspend fun fetchPageData(@Url url: String, @Body body: HashMap<String, Any>): Response<ZMoneyBottomSheetPageData>
}
