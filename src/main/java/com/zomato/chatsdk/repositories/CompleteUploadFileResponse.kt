/*
 * Tells the server that a file's uploaded parts are complete by posting them, with the sending
 * client ID, to the completeUpload endpoint and returning the raw response.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFile
import com.zomato.chatsdk.chatcorekit.network.request.CompleteUploadedFileBody
import com.zomato.chatsdk.chatcorekit.network.response.CompleteUploadResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.repositories.data.SendMessageQueueData
import retrofit2.Response

internal suspend fun ChatSDKMainActivityRepo.completeUploadFileResponse(
    listOfCompletedParts: List<CompleteUploadedFile>,
    sendMessageQueueData: SendMessageQueueData
): Response<CompleteUploadResponse> {
    // The client ID is null when sendingMessageClientInfo is absent, and the parts list goes in
    // unchanged, so an empty list is sent as is.
    val completeUploadedFileBody = CompleteUploadedFileBody(
        listOfCompletedParts,
        sendMessageQueueData.sendingMessageClientInfo?.clientId
    )
    return chatCoreApiService.completeUpload(
        ChatEndpoints.buildUrl("user/media/completeUpload", ChatEndpoints.conversationType),
        completeUploadedFileBody
    )
}
