/*
 * Fetches the intro page by building the intro-page endpoint URL from the service type and passing
 * it, with the given parameters, to the Retrofit service. The raw Response is returned unchecked,
 * so the caller inspects status and body.
 */
package com.zomato.walletkit.money.intro

import com.zomato.walletkit.WalletKitEndpointType
import com.zomato.walletkit.WalletKitUtils
import retrofit2.Response
import java.util.HashMap

class IntroDataFetcherImpl(private val service: ZomatoMoneyIntroApiService, private val serviceType: String) : IntroDataFetcher {
    override suspend fun fetchPage(data: HashMap<String, String>): Response<ZomatoMoneyIntroPageData> {
        val url = WalletKitUtils.buildEndpointUrl(
            serviceType,
            endpointType = WalletKitEndpointType.INTRO_PAGE_ENDPOINT
        )
        return service.fetchPageData(url, data)
    }
}
