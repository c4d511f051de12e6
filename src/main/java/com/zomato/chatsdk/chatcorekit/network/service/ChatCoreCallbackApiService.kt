/*
 * Adds callback-session calls to the base upload and config calls; all three POST to a
 * caller-supplied URL and parse a StartCallbackSessionResponse.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ChatCoreCallbackApiService : ChatCoreBaseApiService {

    @POST
    suspend fun getOrCreateCallbackRequest(
        @Url url: String,
        @Body callbackSessionRequest: CallbackSessionRequest,
    ): Response<StartCallbackSessionResponse>

    /**
     * Sends no body, as does cancelCallbackRequest, so any parameters have to be in the url.
     */
    @POST
    suspend fun requestCallbackAgain(
        @Url url: String,
    ): Response<StartCallbackSessionResponse>

    @POST
    suspend fun cancelCallbackRequest(
        @Url url: String,
    ): Response<StartCallbackSessionResponse>
}
