/*
 * Produces a suspend lambda that, when invoked, builds a start-session request and sends it to the
 * get-or-create conversation endpoint.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.IssueMetaData
import com.zomato.chatsdk.chatcorekit.network.request.StartSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.StartSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

/**
 * The request is built inside the lambda, so each invocation creates a fresh StartSessionRequest
 * from the captured token, metadata and action, any of which may be null.
 */
internal fun callGetOrCreateIssueResponse(
    repo: ChatSDKMainActivityRepo,
    payloadToken: String?,
    issueMetaData: IssueMetaData?,
    action: SupportedActionTypes?
): suspend () -> Response<StartSessionResponse> = {
    val request = StartSessionRequest(
        payloadToken,
        issueMetaData,
        action
    )
    repo.chatCoreApiService.getOrStartSessionRequest(ChatEndpoints.getOrCreateConversationUrl(), request)
}
