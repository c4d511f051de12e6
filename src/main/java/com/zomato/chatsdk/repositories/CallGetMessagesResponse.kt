/*
 * Wraps the message-history request in a suspend lambda, so nothing is sent until the caller
 * invokes it.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.GetMessageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

/**
 * Arguments are captured when the lambda is created and passed through unchanged, including null
 * ids.
 */
internal fun callGetMessagesResponse(
    repo: ChatSDKMainActivityRepo,
    clientId: Int,
    older: Boolean,
    internalMessageId: String?,
    conversationId: String?
): suspend () -> Response<GetMessageResponse> =
    { repo.chatCoreApiService.getUserMessagesRequest(ChatEndpoints.getMessagesUrl(), clientId, older, internalMessageId, conversationId) }
