/*
 * Sends a plain text user message by wrapping the text, message ID and the queued reply, pill,
 * metadata and client data in a SendMessageRequest. It posts the request to the sendMessage
 * endpoint and returns the raw response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.sendUserMessageResponse(
    conversationId: String,
    message: String,
    mID: String,
    sendMessageQueueData: SendMessageQueueData
): Response<SendMessageResponse> {
    val request = SendMessageRequest(
        conversationId,
        message,
        mID,
        parentMessage = sendMessageQueueData.replyMessage?.internalMessageId?.let {
            ParentMessageRequest(it)
        },
        pillId = sendMessageQueueData.pillId,
        metadata = sendMessageQueueData.metadata,
        clientId = sendMessageQueueData.sendingMessageClientInfo?.clientId
    )
    return chatCoreApiService.sendUserMessageRequest(
        ChatEndpoints.buildUrl("user/users/sendMessage", ChatEndpoints.conversationType),
        request
    )
}
