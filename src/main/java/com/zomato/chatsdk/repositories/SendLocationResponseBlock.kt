/*
 * Turns a location queue entry into a SendMessageRequest of type "location" and posts it to the
 * sendMessage endpoint. The raw response is returned for the caller to inspect.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.chatcorekit.network.request.SendMessageRequest
import com.zomato.chatsdk.chatcorekit.network.response.SendMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.data.LocationMessageQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

suspend  fun ChatSDKMainActivityRepo.sendLocationResponseBlock(
    conversationId:String,
    message: LocationMessageQueueData, mID: String,
    sendMessageQueueData: SendMessageQueueData
): Response<SendMessageResponse>{
    // A null caption becomes an empty string. A parent message is attached only when a reply
    // exists and has an internalMessageId. clientId is null when no sending client info is
    // present.
    val sendMessageRequest = SendMessageRequest(
        conversationId,
        message.caption?:"",
        messageId = mID,
        parentMessage = sendMessageQueueData.replyMessage?.let { replyMessage ->
            replyMessage.internalMessageId?.let { internalMessageId -> ParentMessageRequest(internalMessageId) }
        },
        messageType = "location",
        latitude = message.latitude,
        longitude = message.longitude,
        pillId = sendMessageQueueData.pillId,
        clientId = sendMessageQueueData.sendingMessageClientInfo?.clientId
    )
    // The HTTP status is not checked here, so callers must handle unsuccessful responses
    // themselves.
    return   chatCoreApiService.sendUserMessageRequest(
        ChatEndpoints.buildUrl(
            "user/users/sendMessage",
            type = ChatEndpoints.conversationType
        ), sendMessageRequest
    )
}
