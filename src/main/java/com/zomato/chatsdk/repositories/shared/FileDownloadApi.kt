/*
 * Declares one suspending call that downloads the body at a URL, with a nullable response.
 */
package com.zomato.chatsdk.repositories.shared

import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import okhttp3.ResponseBody

interface FileDownloadApi {
    suspend fun downloadFile(url: String): ApiResponse<ResponseBody>?
}
