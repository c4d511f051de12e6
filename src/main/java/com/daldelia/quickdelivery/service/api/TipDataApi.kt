/*
 * Extends PaymentsApi, so one Retrofit instance offers order payment details as well as tip calls:
 * loading tip data by integer query values and posting a tip preference.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.models.tips.TipPreferenceResponse
import com.calvizo.calvizoCommonsKit.models.tips.TipsCartResponseWrapper
import com.calvizo.calvizoCommonsKit.models.tips.TipsPreferenceRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface TipDataApi : PaymentsApi {

    /**
     * Retrofit turns each Int value into its string form as a query parameter.
     */
    @GET("order/tip_call")
    suspend fun loadTipData(@QueryMap queryMap: Map<String, Int>?): TipsCartResponseWrapper

    @POST("v1/post_checkout/tip_preference")
    suspend fun tipPreference(@Body tipsPreferenceRequest: TipsPreferenceRequest): TipPreferenceResponse
}
