/*
 * Requests a location image for coordinates in a conversation and returns the response directly to
 * a suspending caller, with no LiveData, error tracking or dispatcher switch of its own.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreLocationApiService
import com.zomato.chatsdk.chatcorekit.network.service.ChatEndpoints
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker

class ShareLocationRepo(
    private val locationService: ChatCoreLocationApiService
) : ChatSDKBaseRepo() {

    suspend fun getLocationImage(
        lat: Double,
        long: Double,
        convId: String
    ): ApiResponse<LocationImageResponse> {
        // Nothing here catches exceptions, so any that executeSafely lets through propagate to the
        // caller.
        val response = executeSafely {
            val url = ChatEndpoints.buildUrl("user/users/location", ChatEndpoints.conversationType)
            locationService.getLocationImage(url, lat, long, convId)
        }
        return response
    }
}
