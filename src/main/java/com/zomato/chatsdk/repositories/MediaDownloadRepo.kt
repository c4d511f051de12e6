/*
 * Implements FileDownloadApi by delegating each download to a MediaDownloadHelperImpl built once
 * from the given service. The helper's response, or null, is returned as is.
 */
package com.zomato.chatsdk.repositories

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.shared.FileDownloadApi
import com.zomato.chatsdk.repositories.shared.MediaDownloadHelperImpl
import okhttp3.ResponseBody

class MediaDownloadRepo(val ChatNormalClientService: ChatCoreApiService) : FileDownloadApi {

    /**
     * Created at construction and shared by every downloadFile call.
     */
    val mediaDownloadHelper = MediaDownloadHelperImpl(ChatNormalClientService)

    override suspend fun downloadFile(filePath: String): ApiResponse<ResponseBody>? {
        return mediaDownloadHelper.downloadFile(filePath)
    }

    companion object {
    }
}
