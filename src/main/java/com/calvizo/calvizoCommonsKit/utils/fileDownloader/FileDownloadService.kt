/*
 * Declares a Retrofit GET to a URL given per call; @Streaming hands back the body unread instead
 * of buffering it whole in memory.
 */
package com.calvizo.calvizoCommonsKit.utils.fileDownloader

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileDownloadService : FetchApiService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): ResponseBody
}
