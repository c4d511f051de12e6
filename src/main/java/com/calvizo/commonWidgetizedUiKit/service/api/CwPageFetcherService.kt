/*
 * Retrofit interface whose suspend methods send each request to a full URL passed in through @Url,
 * so no endpoint is fixed here. The GET, POST and PATCH helpers return the raw JsonElement.
 * getPageData converts the response straight into CwBasePageResponse.
 */
package com.calvizo.commonWidgetizedUiKit.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.calvizo.calvizoCommonsKit.network.ApiRequestTag
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.google.gson.JsonElement

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Tag
import retrofit2.http.Url

interface CwPageFetcherService : FetchApiService {

    @GET
    suspend fun getResponse(@Url url: String,
                            @QueryMap queryMap: HashMap<String, String>): JsonElement

    @POST
    suspend fun postResponse(@Url url: String,
                             @Body body: Any): JsonElement

    @PATCH
    suspend fun patchResponse(@Url url: String,
                              @Body body: Any): JsonElement

    /**
     * Despite its name, this is a POST. The ApiRequestTag is attached to the outgoing request.
     */
    @POST
    suspend fun getPageData(@Url url: String,
                            @Body body: Any,
                            @Tag tag: ApiRequestTag?): CwBasePageResponse
}
