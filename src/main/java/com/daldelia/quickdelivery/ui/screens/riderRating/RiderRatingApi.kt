package com.daldelia.quickdelivery.ui.screens.riderRating

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service interface; the path is relative to the base URL that the repository's service
 * is built with.
 */
interface RiderRatingApi {
    /**
     * Suspends until the POST finishes and returns nothing; a failed call surfaces as an exception
     * to the caller.
     */
    @POST("v1/actions/rider_rating")
    suspend fun submitRiderRating(@Body requestBody: RiderRatingRequestBody)

    /** Starts the trial that the rating sheet's animation offers; a failed call throws. */
    @POST("v1/actions/qd_trial")
    suspend fun initQDTrial()
}
