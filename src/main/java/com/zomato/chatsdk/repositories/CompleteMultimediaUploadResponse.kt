/*
 * Sends a bot builder multimedia message once its file parts are uploaded. It puts the message ID,
 * caption, completed parts, client ID, optional parent and builder fields into one body, posts it
 * through chatCoreApiService and returns the raw Retrofit response for the caller to check.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.MultimediaMessageBody
import com.zomato.chatsdk.chatcorekit.network.request.ParentMessageRequest
import com.zomato.chatsdk.repositories.data.EmailMessagesQueueData
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.completeMultimediaUploadResponse(
    sendMessageQueueData: SendMessageQueueData,
    mediaMessageQueueData: Any?,
    parentMessageInternalMessageId: String?,
    conversationId: String,
    messageType: String,
    listOfCompletedParts: List<CompleteUploadedFile>
): Response<ApiCallActionResponse> {
    // Caption and all builder fields are filled only when mediaMessageQueueData is an
    // EmailMessagesQueueData. If it is null or any other type, each of them is null, and a missing
    // builderBodyData nulls just the five builder fields.
    val body = MultimediaMessageBody(
        sendMessageQueueData.messageId,
        conversationId,
        (mediaMessageQueueData as? EmailMessagesQueueData)?.caption,
        messageType,
        listOfCompletedParts,
        sendMessageQueueData.sendingMessageClientInfo?.clientId,
        parentMessageBody = parentMessageInternalMessageId?.let { ParentMessageRequest(it) },
        selectedDynamicNodeInternalMessageId = (mediaMessageQueueData as? EmailMessagesQueueData)
            ?.builderBodyData?.selectedDynamicNodeInternalMessageId,
        pageId = (mediaMessageQueueData as? EmailMessagesQueueData)
            ?.builderBodyData?.pageId,
        journeyId = (mediaMessageQueueData as? EmailMessagesQueueData)
            ?.builderBodyData?.journeyId,
        replyBoxComponentId = (mediaMessageQueueData as? EmailMessagesQueueData)
            ?.builderBodyData?.replyBoxComponentId,
        journeyVariableId = (mediaMessageQueueData as? EmailMessagesQueueData)
            ?.builderBodyData?.journeyVariableId
    )

    // The path is passed as written, not through ChatEndpoints.buildUrl as the other sends here
    // are.
    return chatCoreApiService.sendNewBotFlowMultimediaMessage(
        "builder/user/bot",
        body
    )
}
