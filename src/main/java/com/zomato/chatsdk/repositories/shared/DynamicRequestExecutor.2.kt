package com.zomato.chatsdk.repositories.shared

import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.util.Locale

class DynamicRequestExecutor(val apiService: ChatCoreBaseApiService) {

    /**
     * Returns null, making no call, when either the request type or the URL is missing; otherwise
     * always returns the content paired with a response.
     */
    suspend fun callDynamicRequest(content: RequestActionContent): Pair<RequestActionContent, ApiResponse<*>>? {
        val requestType = content.requestType
        val url = content.url

        if (requestType != null && url != null) {
            try {
                // The type is compared case-insensitively, so "get" and "Post" both work; any
                // other type throws and falls into the catch below.
                val response: ApiResponse<*> = when (requestType.uppercase(Locale.getDefault())) {
                    "GET" -> ApiResponse.ChatResponseCompanion.safeApiCall(
                        { getRequestResponse(apiService, url, content) }, 3
                    )
                    "POST" -> ApiResponse.ChatResponseCompanion.safeApiCall(
                        { postRequestResponse(apiService, url, content) }, 3
                    )
                    else -> throw Exception("Invalid request type")
                }
                // Only responses that came back without throwing are tracked here.
                ChatErrorTracker.trackApiResponse(response)
                return Pair(content, response)
            } catch (e: Exception) {
                // Every failure, including an unknown request type, is logged and turned into an
                // error response rather than rethrown.
                ChatErrorTracker.logEndpointFailure(url, e)
                return Pair(
                    content,
                    CancelOrderDelegate.toErrorResponse(e, ApiResponse.ChatResponseCompanion)
                )
            }
        }
        return null
    }
}
