/*
 * Declares one POST that fetches support hub listing data; the path comes from endString, every
 * queryMap entry is appended as a query parameter, and no request body is sent.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatGenericListingService {
    @POST
    suspend fun getSupportHubActions(
        @Url endString : String,
        @QueryMap queryMap: HashMap<String, String>
    ): Response<ChatGenericListingResponseData>
}
