/*
 * Sends a Zia submit request through ziaSubmitResponseCall and posts the result to
 * ziaSubmitLiveData, paired with the request's messageId.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ZiaSubmitRequest
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

suspend fun ChatSDKMainActivityRepo.ziaSubmitRequest(body: ZiaSubmitRequest) {
    try {
        val response = ChatSDKBaseRepo.executeSafely { ziaSubmitResponseCall(body) }
        ChatErrorTracker.trackApiResponse(response)
        ziaSubmitLiveData.postValue(Pair(body.messageId, response))
        if (response.data?.success == true) {
            // The message status is updated only when data.success is explicitly true, so a null
            // data or a false success leaves it unchanged.
            updateMessageStatus(body.messageId, false)
        }
    } catch (e: Exception) {
        ziaSubmitLiveData.postValue(
            Pair(body.messageId, ApiResponse.fromException(e))
        )
        // This URL is built only for the failure log and matches the path that
        // ziaSubmitResponseCall uses.
        val url = ChatEndpoints.buildUrl("user/bot", ChatEndpoints.conversationType)
        ChatErrorTracker.logEndpointFailure(url, e)
    }
}
