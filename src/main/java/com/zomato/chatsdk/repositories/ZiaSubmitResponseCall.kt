/*
 * Posts a ZiaSubmitRequest to the URL built from "user/bot" and ChatEndpoints.conversationType and
 * returns the raw Retrofit Response, which ziaSubmitRequest wraps with error tracking.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ZiaSubmitResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.ziaSubmitResponseCall(
    body: ZiaSubmitRequest
): Response<ZiaSubmitResponse> {
    return chatCoreApiService.ziaSubmit(
        ChatEndpoints.buildUrl("user/bot", ChatEndpoints.conversationType),
        body
    )
}
