/*
 * Downloads the file at a given path through ChatCoreApiService, wrapped in
 * ApiResponse.executeApiCall. Each returned response is reported to ChatErrorTracker. Any thrown
 * exception is logged against the path and returned as an ApiResponse built from that exception.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.utils.helpers.ChatErrorTracker
import okhttp3.ResponseBody

class MediaDownloadHelperImpl(
    val chatNormalClientService: ChatCoreApiService
) : FileDownloadApi {
    override suspend fun downloadFile(path: String): ApiResponse<ResponseBody>? {
        return try {
            ApiResponse.executeApiCall({ chatNormalClientService.downloadFile(path) }, 3)
                .also {
                    ChatErrorTracker.trackApiResponse(it)
                }
        } catch (e: Exception) {
            ChatErrorTracker.logEndpointFailure(path, e)
            ApiResponse.fromException<ResponseBody>(e)
        }
    }
}
