/*
 * Loads bottom sheet page data by POSTing the query parameters to a fixed wallet bottom-sheet
 * path.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import com.zomato.commons.network.NetworkConfigHolder
import retrofit2.Response

class NetworkPageDataFetcher(private val service: ZMoneyBottomSheetService, serviceType: String) : PageDataFetcher {
    /**
     * The host prefix comes from NetworkConfigHolder for the given serviceType and is resolved
     * once, at construction.
     */
    private val baseUrl = "${NetworkConfigHolder.getTag(serviceType)}gw/payments/in/acme_money_v2/bottom_sheet"

    override suspend fun fetchPage(queryParams: HashMap<String, Any>): Response<ZMoneyBottomSheetPageData> =
        service.fetchPageData(baseUrl, queryParams)
}
