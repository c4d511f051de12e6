/*
 * Retrofit calls for the gift card balance page. Both POST a map body to a URL the caller passes
 * in. One returns balance page data and the other a claim response.
 */
package com.zomato.walletkit.giftCard.balancePage.api

import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GiftCardBalanceApiService {
    @POST()
    fun getBalancePageApiData(
        @Url url:String,
        @Body requestBody : HashMap<String,Any>
    ): Call<GiftCardBalanceApiData>

    @POST()
    fun getClaimGiftCardApiData(
        @Url url:String,
        @Body requestBody : HashMap<String,Any>
    ): Call<GiftCardClaimResponseWrapper>

}
