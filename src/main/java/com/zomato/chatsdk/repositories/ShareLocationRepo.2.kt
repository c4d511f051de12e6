package com.zomato.chatsdk.repositories

import com.daldelia.quickdelivery.ui.screens.cancelorder.toErrorResponse
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

class ShareLocationRepo(private val locationService: ChatCoreLocationApiService) : ChatSDKBaseRepo() {
    suspend fun getLocationImage(lat: Double, lng: Double, address: String): ApiResponse {
        return try {
            val response = executeSafely {
                requestLocationImage(lat, lng, address)
            }
            // A response counts as success only when data is a LocationImageResponse with success
            // true and a non-empty url; otherwise the throw sends it through the catch as an
            // error.
            if ((response.data as LocationImageResponse?)?.success == true
                && (response.data as LocationImageResponse?)?.url.isNullOrEmpty().not()) {
                ChatErrorTracker.trackApiResponse(response)
                response
            } else throw Exception(response.toString())
        } catch (ex: Exception) {
            // A failed check on a returned response is logged here as well, with the response text
            // as the exception message.
            ChatErrorTracker.logEndpointFailure(ChatEndpoints.buildUrl("user/users/location"), ex)
            ex.toErrorResponse(ApiResponse)
        }
    }
}
