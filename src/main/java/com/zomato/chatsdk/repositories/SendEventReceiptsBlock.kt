/*
 * Wraps the events map in a ReceiptsEventsBody and posts it to the event-receipts endpoint for the
 * current conversation type. It returns the raw Retrofit response without checking its status.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.ReceiptsEventsBody
import com.zomato.chatsdk.chatcorekit.network.response.ReceiptsEventsResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response

suspend fun ChatSDKMainActivityRepo.sendEventReceiptsBlock(eventsMap: HashMap<String, Map<String, List<String>>>): Response<ReceiptsEventsResponse> {

    val body = ReceiptsEventsBody(eventsMap)
    return chatCoreApiService.sendEventReceipts(
        ChatEndpoints.buildUrl(
            "user/users/event-receipts",
            type = ChatEndpoints.conversationType
        ), body
    )
}
