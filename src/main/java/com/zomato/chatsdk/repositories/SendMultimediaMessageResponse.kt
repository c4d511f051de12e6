/*
 * Sends a multimedia message outside the builder flow once its parts are uploaded. It builds the
 * body from queue data, posts it to the sendMultimediaMessage endpoint and returns the raw
 * Retrofit response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageBody
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.sendMultimediaMessageResponse(
    sendMessageQueueData: SendMessageQueueData,
    conversationId: String,
    mediaMessageQueueData: Any?,
    messageType: String,
    listOfCompletedParts: List<CompleteUploadedFile>
): Response<CompleteUploadResponse> {
    // Unlike the bot flow body, no parent message or builder fields are set here, so those take
    // whatever defaults MultimediaMessageBody declares. The caption is filled only for an
    // EmailMessagesQueueData.
    val body = MultimediaMessageBody(
        sendMessageQueueData.messageId,
        conversationId,
        (mediaMessageQueueData as? EmailMessagesQueueData)?.caption,
        messageType,
        listOfCompletedParts,
        sendMessageQueueData.sendingMessageClientInfo?.clientId,
    )

    return chatCoreApiService.sendMultimediaMessage(
        ChatEndpoints.buildUrl("user/users/sendMultimediaMessage", ChatEndpoints.conversationType),
        body
    )
}
