/*
 * Retrofit endpoint that POSTs a string map to a caller-supplied URL and returns the raw Response
 * carrying the intro page data.
 */
package com.zomato.walletkit.money.intro

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ZomatoMoneyIntroApiService {
    @POST
    suspend fun fetchPageData(
        @Url url: String,
        @Body postBody: Map<String, String>
    ): Response<ZomatoMoneyIntroPageData>
}
