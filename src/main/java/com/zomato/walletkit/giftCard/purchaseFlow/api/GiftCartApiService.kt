/*
 * Retrofit calls for the gift card cart: load it, place an order and poll the payment status. Each
 * is a suspend POST to a caller-supplied URL and returns the parsed response body.
 */
package com.zomato.walletkit.giftCard.purchaseFlow.api

import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCardCartApiData
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatus
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftCartPaymentStatusRequest
import com.zomato.walletkit.giftCard.purchaseFlow.data.GiftPlaceOrderResponseData

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GiftCartApiService {
    @POST
    suspend fun getGiftCartData(
        @Url url: String,
        @Body body: HashMap<String, Any>?
    ): GiftCardCartApiData

    @POST
    suspend fun placeOrder(
        @Url url: String,
        @Body params: HashMap<String, Any>?
    ): GiftPlaceOrderResponseData

    @POST
    suspend fun requestPaymentStatus(
        @Url url: String,
        @Body request: GiftCartPaymentStatusRequest
    ): GiftCartPaymentStatus

}
