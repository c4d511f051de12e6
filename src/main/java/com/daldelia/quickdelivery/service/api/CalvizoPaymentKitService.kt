/*
 * Requests payment access tokens and payment hashes from the backend, offering the token call both
 * as a suspending function and as a Retrofit Call for callback-style callers.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.data.GenericPaymentHashRequestBody
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashRequestBody
import com.calvizo.calvizoCommonsKit.base.data.PaymentHashResponse
import com.daldelia.quickdelivery.ui.base.payments.models.GenericPaymentHashResponse
import com.daldelia.quickdelivery.ui.base.payments.models.InitSdkResponse
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface CalvizoPaymentKitService {
    /**
     * Both token methods hit the same GET path with the same query map; the Call variant sends
     * nothing until execute or enqueue is called on it.
     */
    @GET("v3/payments/zomato/generate_access_token/")
    suspend fun getPaymentToken(@QueryMap hashMap: HashMap<String, String>): InitSdkResponse?

    @GET("v3/payments/zomato/generate_access_token/")
    fun getPaymentTokenViaCallback(
        @QueryMap hashMap: HashMap<String, String>,
    ): Call<InitSdkResponse>

    /**
     * Unlike the other three paths, this one carries no version segment.
     */
    @POST("zomato_payment_hash")
    suspend fun getPaymentHashData(@Body paymentHashRequestBody: PaymentHashRequestBody): PaymentHashResponse

    @POST("v5/payments/zomato/generate_payment_hash/")
    suspend fun getGenericPaymentHashData(@Body paymentHashRequestBody: GenericPaymentHashRequestBody): GenericPaymentHashResponse
}
