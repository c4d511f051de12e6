/*
 * Batches several SendMessageRequests for one conversation into a MultiMessageRequest and posts it
 * to the sendMessages endpoint. The raw Retrofit response is returned.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.MultiMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.MultiMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.sendMultiMessageResponseBlock(
    conversationId: String,
    sendMessageRequests: List<SendMessageRequest>
):Response<MultiMessageResponse>
{

    // The list is passed through unchanged, so an empty list is sent as an empty batch and no
    // checks run here.
    val multiMessageRequest = MultiMessageRequest(conversationId, sendMessageRequests)
    return chatCoreApiService.sendMultiMessageRequest(
        ChatEndpoints.buildUrl(
            "user/users/sendMessages",
            type = ChatEndpoints.conversationType
        ), multiMessageRequest
    )

}
