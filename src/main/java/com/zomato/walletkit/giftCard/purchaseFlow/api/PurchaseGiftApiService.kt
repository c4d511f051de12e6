/*
 * Retrofit calls for the gift card purchase screens: landing page, customisation page, order
 * history and order detail, each a POST to the endpoint given by @Url. The Call-returning methods
 * send nothing until the caller executes or enqueues the Call. getGiftCardOrderDetail is a suspend
 * variant that returns the body directly, while fetchGiftCardOrderDetail sends the same request
 * type as a Call.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.api

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCustomisationApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardLandingPageData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderHistoryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardLandingPageRequest
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardOrderDetailRequest
import com.zomato.walletkit.giftCard.purchaseFlow.repo.GiftCardOrderHistoryRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface PurchaseGiftApiService {
    @POST
    fun fetchGiftCardLandingPageData(
        @Url url: String,
        @Body request: GiftCardLandingPageRequest?
    ): Call<GiftCardLandingPageData>

    @POST
    fun getCustomisationPageApiData(
        @Url url: String,
        @Body rawPostData: HashMap<String, Any>?
    ): Call<GiftCardCustomisationApiData>

    /**
     * Body comes before url here, unlike the other methods, so callers passing arguments by
     * position must give the request first.
     */
    @POST
    fun getGiftCardHistory(
        @Body request: GiftCardOrderHistoryRequest?,
        @Url url: String
    ): Call<GiftCardOrderHistoryApiData>

    @POST
    suspend fun getGiftCardOrderDetail(
        @Url url: String,
        @Body rawPostData: GiftCardOrderDetailRequest?
    ): GiftCardOrderSummaryApiData?

    @POST
    fun fetchGiftCardOrderDetail(
        @Url url: String,
        @Body request: GiftCardOrderDetailRequest?
    ): Call<GiftCardOrderSummaryApiData>
}
