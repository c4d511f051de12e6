/*
 * Posts a SubmitCSAT body to the CSAT endpoint through the repo's chatCoreApiService as a suspend
 * call.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSATResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.submitFeedbackResponseCall(
    submitCSATResponse: SubmitCSAT
): Response<SubmitCSATResponse> {
    // The path goes to buildUrl along with ChatEndpoints.conversationType, and the raw Response
    // comes back without checks, so callers must handle status codes.
    return chatCoreApiService.userSubmitCSAT(
        ChatEndpoints.buildUrl("user/users/csat", ChatEndpoints.conversationType),
        submitCSATResponse
    )
}
