package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.MediaUrlResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

//region refresh media url
suspend fun ChatSDKMainActivityRepo.refreshMediaUrlResponse(
    conversationId: String,
    internalMessageId: String
): Response<MediaUrlResponse> =
    chatCoreApiService.getMediaUrl(
        ChatEndpoints.buildUrl("user/media/getUrl", ChatEndpoints.conversationType),
        conversationId,
        internalMessageId
    )
//endregion
