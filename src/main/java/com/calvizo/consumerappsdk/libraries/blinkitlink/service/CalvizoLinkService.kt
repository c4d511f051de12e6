/*
 * Declares the single Retrofit call that resolves a link: the caller supplies the full URL, the
 * ids go as headers and the link as a query parameter.
 */
package com.calvizo.consumerappsdk.libraries.blinkitlink.service

import com.calvizo.consumerappsdk.libraries.blinkitlink.models.CalvizoLinkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface CalvizoLinkService {

    @GET
    suspend fun getLinkResponse(
        @Header("device_id") deviceId: String?,
        @Header("session_id") sessionId: String?,
        @Url url: String,
        @Query("link") link: String
    ): CalvizoLinkResponse?
}
