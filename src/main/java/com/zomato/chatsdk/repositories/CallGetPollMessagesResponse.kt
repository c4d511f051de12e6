/*
 * Fetches poll messages for a conversation through chatCoreApiService, picking the endpoint path
 * by ChatEndpoints.conversationType.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

//region fetchPollMessages
suspend fun ChatSDKMainActivityRepo.callGetPollMessagesResponse(
    internalMessageId: String?,
    clientId: Int,
    conversationId: String
): Response<GetMessageResponse> {
    // Only the exact value "builder" takes the builder-prefixed path; any other type goes through
    // buildUrl with that type.
    val url =
        if (ChatEndpoints.conversationType == "builder") {
            ChatEndpoints.prefixWithBuilder("user/pollmessages")
        } else {
            ChatEndpoints.buildUrl("user/users/pollmessages", ChatEndpoints.conversationType)
        }
    // The third argument is true exactly when internalMessageId is null.
    return chatCoreApiService.getUserMessagesRequest(
        url,
        clientId,
        internalMessageId == null,
        internalMessageId,
        conversationId
    )
}
//endregion
