package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.request.SupportedActionTypes
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

class CallbackActivityRepo(private val chatCoreApiService: ChatCoreCallbackApiService):ChatSDKBaseRepo() {
    /**
     * Failures come back as an empty ApiResponse rather than a thrown exception, so callers can
     * read the result without a try block.
     */
    suspend fun callCancelCallbackRequest() = try {
        executeSafely {
            chatCoreApiService.closeCallbackRequest()
        }.apply {
            // apply returns the response unchanged, so tracking does not alter what the caller
            // receives.
            ChatErrorTracker.trackApiResponse(this)
        }
    } catch (e: Exception) {
        // The URL is rebuilt here only to label the failure log; the path must be kept in step
        // with the service call above.
        val callbackUrl = ChatEndpoints.buildUrl(
            "user/users/callback/closeRequest",
            ChatEndpoints.conversationType
        )
        ChatErrorTracker.logEndpointFailure(callbackUrl, e)
        ApiResponse.getEmptyResponse(e)
    }
    /**
     * Both arguments may be null and are passed to the service as given.
     */
    suspend fun callGetOrCreateCallbackSession(
        conversationId: String?,
        supportedActionTypes: SupportedActionTypes?
    ) = try {
        executeSafely {
            chatCoreApiService.getOrCreateCallbackSession(
                conversationId,
                supportedActionTypes
            )
        }.apply {
            ChatErrorTracker.trackApiResponse(this)
        }
    } catch (e: Exception) {
        // Uses the same error shape as the other calls: log the endpoint, then return an empty
        // response built from the exception.
        val callbackUrl = ChatEndpoints.buildUrl(
            "user/users/callback/getOrCreateConversation",
            ChatEndpoints.conversationType
        )
        ChatErrorTracker.logEndpointFailure(callbackUrl, e)
        ApiResponse.getEmptyResponse(e)
    }
    suspend fun callGetPubSubConfig() = try {
        executeSafely {
            chatCoreApiService.getPubSubConfig()
        }.apply {
            ChatErrorTracker.trackApiResponse(this)
        }
    } catch (e: Exception) {
        val callbackUrl = ChatEndpoints.buildUrl(
            "user/pubsubconfig",
            ChatEndpoints.conversationType
        )
        ChatErrorTracker.logEndpointFailure(callbackUrl, e)
        ApiResponse.getEmptyResponse(e)
    }
    suspend fun requestCallAgain() = try {
        executeSafely {
            chatCoreApiService.requestCallAgain()
        }.apply {
            ChatErrorTracker.trackApiResponse(this)
        }
    } catch (e: Exception) {
        val callbackUrl = ChatEndpoints.buildUrl(
            "user/users/callback/requestCallAgain",
            ChatEndpoints.conversationType
        )
        ChatErrorTracker.logEndpointFailure(callbackUrl, e)
        ApiResponse.getEmptyResponse(e)
    }
}
