/*
 * Retrofit interface for the same receipt details path: GET reads the current submission status
 * and POST sends receipt data, both as suspend calls.
 */
package com.calvizo.consumerappsdk.ui.screens.feedingindia

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FeedingIndiaReceiptApi {
    @GET("v1/user/feeding_india/details")
    suspend fun getReceiptSummationStatus(): FeedingIndiaReceiptResponseBody

    @POST("v1/user/feeding_india/details")
    suspend fun submitReceiptData(
        @Body body: FeedingIndiaReceiptRequestBody
    ): FeedingIndiaReceiptResponseBody
}
