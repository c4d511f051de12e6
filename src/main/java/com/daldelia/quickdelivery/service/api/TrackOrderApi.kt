/*
 * Extends PaymentsApi with order-tracking calls: posting a JSON body for track-order widgets,
 * fetching in-app review popup data, and posting to a caller-given URL for action data.
 */
package com.daldelia.quickdelivery.service.api

import com.google.gson.JsonObject
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.CrystalActionResponseWrapper
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.ShowInAppReviewResponse
import com.daldelia.quickdelivery.ui.screens.trackOrder.models.TrackOrderWidgetsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TrackOrderApi : PaymentsApi {

    @POST("layout/crystal_track_order_page")
    suspend fun loadTrackOrderWidgets(@Body productRequest: JsonObject, @QueryMap hashMap: Map<String, String>): TrackOrderWidgetsResponse?

    @GET("/v1/bots/users/inapp_review")
    suspend fun loadInAppReviewPopupData(): ShowInAppReviewResponse

    /**
     * Unlike the other methods, this one does not suspend: it returns a Call that sends nothing
     * until execute or enqueue, and the caller supplies the full endpoint.
     */
    @POST
    fun fetchCrystalActionsData(
        @Url url: String,
        @Body jsonObject: JsonObject,
        @QueryMap hashMap: Map<String, String>
    ): Call<CrystalActionResponseWrapper>
}
