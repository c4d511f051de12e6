package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import com.zomato.chatsdk.chatcorekit.network.service.ChatGenericListingService
import retrofit2.Response

class ChatGenericListingRepo(
    private val service: ChatGenericListingService
) : ChatSDKBaseRepo() {

    /**
     * payloadArgs go to the service unchanged; this path is not passed through
     * ChatEndpoints.buildUrl, unlike the callback calls.
     */
    suspend fun getChatGenericListingResponseData(payloadArgs: HashMap<String, String>):
            Response<ChatGenericListingResponseData> = executeSafely {
        service.getSupportHubActions(
            "ticketing/user/support-hub/get-user-page",
            payloadArgs
        )
    }

}
