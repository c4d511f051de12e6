/*
 * Declares Retrofit calls that send GET, POST or PATCH to a URL given per call, each parsed into
 * FetchApiResponseModel.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces

import com.calvizo.calvizoCommonsKit.models.FetchApiResponseModel
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.util.HashMap

interface FetchApiService {

    @GET
    suspend fun fetchApiActionGetRequest(
        @Url url: String,
        @QueryMap queryParam: HashMap<String, String>
    ): FetchApiResponseModel

    @POST
    suspend fun fetchApiActionPostRequest(
        @Url url: String,
        @Body requestBody: JsonObject?
    ): FetchApiResponseModel

    @PATCH
    suspend fun fetchApiActionPatchRequest(
        @Url url: String,
        @Body requestBody: JsonObject?
    ): FetchApiResponseModel
}
