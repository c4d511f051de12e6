/*
 * Fetches a location image for one coordinate pair in a conversation, sending latitude, longitude
 * and conversationId as query parameters; it does not extend the base service.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ChatCoreLocationApiService {
    @GET
    suspend fun getLocationImage(
        @Url url: String,
        @Query("latitude") latitude:  Double,
        @Query("longitude") longitude: Double,
        @Query("conversationId") conversationId: String,
    ): Response<LocationImageResponse>
}
