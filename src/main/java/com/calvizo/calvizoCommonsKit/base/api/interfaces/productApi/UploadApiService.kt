/*
 * Declares a Retrofit service for raw PUT uploads where the caller supplies both headers, the full
 * target address and the body.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Url

interface UploadApiService : FetchApiService {

    @PUT
    suspend fun uploadDataToS3(
        @Header("Connection") connection: String,
        @Header("Content-Type") contentType: String,
        @Url url: String?,
        @Body requestBody: RequestBody
    ): ResponseBody
}
