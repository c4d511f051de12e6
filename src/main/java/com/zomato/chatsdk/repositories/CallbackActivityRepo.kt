/*
 * Wraps the callback-session endpoints. Each suspend method builds an absolute URL from a relative
 * path and ChatEndpoints.conversationType, then calls the matching ChatCoreCallbackApiService
 * method. The inherited executeSafely turns the Retrofit response into an ApiResponse. The methods
 * keep no state between calls, so callers may invoke them in any order.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import retrofit2.Response
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

class CallbackActivityRepo(
    private val callbackApiService: ChatCoreCallbackApiService
) : ChatSDKBaseRepo() {

    /**
     * The URL is built inside the executeSafely block, so a failure there goes through
     * executeApiCall in the same way as a failed network call.
     */
    suspend fun callCancelCallbackRequest(): ApiResponse<StartCallbackSessionResponse> = executeSafely {
        val closeRequestUrl =
            ChatEndpoints.buildUrl("user/users/callback/closeRequest", ChatEndpoints.conversationType)
        callbackApiService.cancelCallbackRequest(closeRequestUrl)
    }

    suspend fun callGetOrCreateCallbackSession(
        payloadToken: String?,
        action: SupportedActionTypes?
    ): ApiResponse<StartCallbackSessionResponse> = executeSafely {
        // Both arguments may be null, and they go into the request body unchanged.
        val request =
            CallbackSessionRequest(payloadToken, action)
        val closeRequestUrl = ChatEndpoints.buildUrl(
            "user/users/callback/getOrCreateConversation",
            ChatEndpoints.conversationType
        )
        callbackApiService.getOrCreateCallbackRequest(closeRequestUrl, request)
    }

    suspend fun callGetPubSubConfig(): ApiResponse<PubSubConfigResponse> = executeSafely {
        val closeRequestUrl = ChatEndpoints.buildUrl(
            "user/pubsubconfig",
            ChatEndpoints.conversationType
        )
        callbackApiService.getPubsubConfig(closeRequestUrl)
    }

    /**
     * Sends no request body; only the URL differs from callCancelCallbackRequest.
     */
    suspend fun requestCallAgain(): ApiResponse<StartCallbackSessionResponse> = executeSafely {
        val callRequestAgainUrl = ChatEndpoints.buildUrl(
            "user/users/callback/requestCallAgain",
            ChatEndpoints.conversationType
        )
        callbackApiService.requestCallbackAgain(callRequestAgainUrl)
    }
}
