/*
 * Puts loading the bottom sheet page behind one suspend call that returns the raw Retrofit
 * response.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import retrofit2.Response

interface PageDataFetcher {
    suspend fun fetchPage(queryParams: HashMap<String, Any>): Response<ZMoneyBottomSheetPageData>
}
