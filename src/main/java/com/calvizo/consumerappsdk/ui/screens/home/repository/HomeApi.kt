/*
 * Retrofit service for the home screen that adds two calls to the shared fetch service: loading
 * aerobar data and posting a play-game action.
 */
package com.calvizo.consumerappsdk.ui.screens.home.repository

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.calvizo.consumerappsdk.ui.aerobar.v2.models.AerobarApiResponse
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface HomeApi : FetchApiService {

    @GET("/v1/aerobar")
    suspend fun fetchAerobarData(): AerobarApiResponse

    /**
     * Posts the given JSON body and parses the reply as the shared fetch response model.
     */
    @POST("/v1/actions/play_game")
    suspend fun getReferralAction(@Body body: JsonObject?): FetchApiResponseModel
}
