/*
 * Sends event receipts through sendEventReceiptsBlock inside ApiResponse.safeCall and hands the
 * result to ChatErrorTracker.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

suspend fun ChatSDKMainActivityRepo.sendEventsToServerBlock(eventsMap: HashMap<String, Map<String, List<String>>>) {
    try {

        // Retried up to 3 times before giving up
        val response = ApiResponse.safeCall(maxRetry = 3) {
            sendEventReceiptsBlock(
                eventsMap
            )
        }
        // Any Exception thrown by the call or by tracking is caught below and logged with the
        // endpoint URL, so callers never see a failure.
        ChatErrorTracker.trackApiResponse(response)
    } catch (e: Exception) {
        ChatErrorTracker.logEndpointFailure(
            ChatEndpoints.buildUrl(
                "user/users/event-receipts",
                type = ChatEndpoints.conversationType
            ),
            e
        )
    }
}
