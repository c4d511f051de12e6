/*
 * Turns a RequestActionContent into a GET or POST call through the API service and returns the
 * result paired with that same content. The public callDynamicRequest checks the request type and
 * url, sends the call through one of the two private helpers inside ApiResponse.safeApiCall, and
 * then reports the response to ChatErrorTracker. Any exception is logged against the url and
 * becomes a failed ApiResponse instead of being thrown.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import retrofit2.Response
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import java.util.Locale

/**
 * Executes dynamic GET and POST API requests described by a [RequestActionContent].
 * Missing params or body are sent as empty maps.
 */
class DynamicRequestExecutor(private val apiService: ChatCoreBaseApiService) {

    private suspend fun getDynamicRequest(url: String, content: RequestActionContent): Response<DynamicRequestResponse> {
        val params = content.params ?: hashMapOf()
        return apiService.dynamicRequestGET(url, params)
    }

    private suspend fun postDynamicRequest(url: String, content: RequestActionContent): Response<DynamicRequestResponse> {
        val params = content.params ?: hashMapOf()
        val body = content.body ?: hashMapOf()
        return apiService.dynamicRequestPOST(url, params, body)
    }

    /**
     * Returns null only when requestType or url is null. In every other case it returns a pair,
     * even when the call fails.
     */
    suspend fun callDynamicRequest(content: RequestActionContent): Pair<RequestActionContent, ApiResponse<DynamicRequestResponse>>? {
        val requestType = content.requestType
        val url = content.url

        if (requestType != null && url != null) {
            try {
                // The match ignores case, so "post" becomes "POST" and takes the POST branch. Any
                // other type throws, and the catch below turns that into a failed pair.
                val response: ApiResponse<DynamicRequestResponse> = when (requestType.uppercase(Locale.getDefault())) {
                    "GET" -> ApiResponse.safeApiCall(
                        { getDynamicRequest(url, content) }, 3
                    )
                    "POST" -> ApiResponse.safeApiCall(
                        { postDynamicRequest(url, content) }, 3
                    )
                    else -> throw Exception("Invalid request type")
                }
                // Only responses that come back without throwing reach this tracking step.
                ChatErrorTracker.trackApiResponse(response)
                return Pair(content, response)
            } catch (e: Exception) {
                // The failure is logged against the url rather than the content, and then wrapped
                // so callers still get the original content back.
                ChatErrorTracker.logEndpointFailure(url, e)
                return Pair(
                    content,
                    ApiResponse.fromException<DynamicRequestResponse>(e)
                )
            }
        }
        return null
    }
}
