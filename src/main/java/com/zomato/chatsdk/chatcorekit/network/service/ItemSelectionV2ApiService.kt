/*
 * Fetches one page for a question in a conversation; questionId and conversationId are fixed query
 * parameters and customParams adds more, and a custom key equal to a fixed name adds a second
 * value rather than replacing it.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ItemSelectionV2ApiService {

    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Query("questionId") questionId: String,
        @Query("conversationId") conversationId: String,
        @QueryMap customParams: HashMap<String, String>): Response<FetchPageResponse>
}
