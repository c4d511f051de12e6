/*
 * Declares the suspending call that fetches the intro page as a Retrofit Response.
 */
package com.zomato.walletkit.money.intro

import retrofit2.Response
import java.util.HashMap

interface IntroDataFetcher {
    suspend fun fetchPage(data: HashMap<String, String>): Response<ZomatoMoneyIntroPageData>
}
