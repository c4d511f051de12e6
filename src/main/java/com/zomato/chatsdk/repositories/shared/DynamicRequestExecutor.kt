package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.RequestActionContent
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreBaseApiService
import retrofit2.Response

/**
 * Executes dynamic GET and POST API requests described by a [RequestActionContent].
 * Missing params or body are sent as empty maps.
 */
class DynamicRequestExecutor(private val apiService: ChatCoreBaseApiService) {

    /**
     * Only query params are taken from the content for a GET; any body it holds is ignored.
     */
    private suspend fun getDynamicRequest(url: String, content: RequestActionContent): Response<DynamicRequestResponse?> {
        val params = content.params ?: hashMapOf()
        return apiService.dynamicRequestGET(url, params)
    }

    /**
     * Missing params and body each fall back to an empty map, so a POST always carries a body,
     * even when the content has none.
     */
    private suspend fun postDynamicRequest(url: String, content: RequestActionContent): Response<DynamicRequestResponse?> {
        val params = content.params ?: hashMapOf()
        val body = content.body ?: hashMapOf()
        return apiService.dynamicRequestPOST(url, params, body)
    }

}
