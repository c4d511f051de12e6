/*
 * Declares the two Retrofit POST endpoints that return support-chat tokens, each as a raw Response
 * so callers can inspect the status code.
 */
package com.calvizo.consumerappsdk.ui.screens.support

import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatAuthResponse
import com.calvizo.consumerappsdk.ui.screens.support.models.ZomatoChatPayloadResponse
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CustomerSupportApi {

    @POST("/v1/bots/support/auth/token")
    suspend fun getChatSdkAuthToken(
        @Query("chat_sdk_version") sdkVersion: String,
    ): Response<ZomatoChatAuthResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, whereas
     * the auth path replaces that path.
     */
    @POST("v1/bots/support/payload/token")
    suspend fun getChatSdkPayloadToken(
        @QueryMap queryParams: HashMap<String, String>,
    ): Response<ZomatoChatPayloadResponse>
}
