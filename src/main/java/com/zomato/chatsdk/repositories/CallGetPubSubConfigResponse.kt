/*
 * Requests the pub-sub configuration from chatCoreApiService, using the user/pubsubconfig URL
 * built for the current conversation type.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.callGetPubSubConfigResponse(): Response<PubSubConfigResponse> =
    chatCoreApiService.getPubsubConfig(
        ChatEndpoints.buildUrl("user/pubsubconfig", ChatEndpoints.conversationType)
    )
