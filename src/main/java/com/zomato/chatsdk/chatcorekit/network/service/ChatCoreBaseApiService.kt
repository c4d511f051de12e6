/*
 * Declares the calls shared by the chat, callback and ticket services that extend it. These cover
 * file upload steps, app and pub/sub config fetches, and generic GET and POST requests whose path,
 * query and body are all chosen at runtime.
 */
package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.MediaFileBody
import com.zomato.chatsdk.chatcorekit.network.request.PartFileBody
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.DynamicRequestResponse
import com.zomato.chatsdk.chatcorekit.network.response.InitiateUploadResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.UploadPartResponse

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ChatCoreBaseApiService {
    @POST
    suspend fun initiateUpload(
        @Url url: String,
        @Body createEventRequest: MediaFileBody
    ): Response<InitiateUploadResponse>

    @POST
    suspend fun uploadPart(
        @Url url: String,
        @Body uploadPartRequest: PartFileBody
    ): Response<UploadPartResponse>

    /**
     * PUTs the RequestBody bytes unchanged, with their own content type, to the caller's URL and
     * adds the static isAuthorizable: false header; the raw ResponseBody is returned unparsed.
     */
    @Headers("isAuthorizable: false")
    @PUT
    suspend fun uploadMediaFileToServer(
        @Url url: String,
        @Body requestBody: RequestBody,
    ): Response<ResponseBody>

    @GET
    suspend fun getAppConfig(
        @Url url: String,
    ): Response<AppConfigResponse>

    @GET
    suspend fun getPubsubConfig(
        @Url url: String,
    ): Response<PubSubConfigResponse>

    @GET
    suspend fun dynamicRequestGET(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>,
    ): Response<DynamicRequestResponse>

    /**
     * Each queryMap entry becomes a query parameter, and requestBody is serialized whole by the
     * configured converter, so its Any values must be types that converter can write.
     */
    @POST
    suspend fun dynamicRequestPOST(
        @Url url: String,
        @QueryMap queryMap: HashMap<String, String>,
        @Body requestBody: HashMap<String, Any>,
    ): Response<DynamicRequestResponse>
}
