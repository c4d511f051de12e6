/*
 * Declares a Retrofit streaming GET to a URL given at call time, so the response body can be read
 * incrementally rather than buffered whole.
 */
package com.zomato.android.zcommons.utils.downloadHelper

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody?>?
}
