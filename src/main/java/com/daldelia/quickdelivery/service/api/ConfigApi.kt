/*
 * Fetches configuration: a primary config keyed by app version and optional previous coordinates,
 * a secondary config keyed by a timestamp, login config, analytics event properties, and arbitrary
 * widgetized pages.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.network.ApiRequestTag
import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import com.daldelia.quickdelivery.config.models.LoginConfigResponse
import com.daldelia.quickdelivery.config.response.PrimaryConfigResponse
import com.daldelia.quickdelivery.config.response.SecondaryConfigResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Tag
import retrofit2.http.Url

interface ConfigApi {
    @POST
    suspend fun getCwResponse(
        @Url url: String,
        @Body body: Any,
        @Tag tag: ApiRequestTag?,
    ): CwBasePageResponse

    /**
     * Headers from params are added to this request only; when prevLat or prevLon is null,
     * Retrofit omits that query parameter.
     */
    @GET("v2/services/consumerappupdate/")
    suspend fun getPrimaryConfig(
        @HeaderMap params: Map<String, String>,
        @Query("consumer_app_android_version") consumerAppAndroidVersion: String,
        @Query("fetch_nearest_addresses") fetchNearestAddresses: Boolean,
        @Query("prev_lat") prevLat: String?,
        @Query("prev_lon") prevLon: String?,
    ): PrimaryConfigResponse

    @GET("v2/services/secondary-data/")
    suspend fun getSecondaryConfig(
        @Query("offers_last_visit_ts") offersLastVisitTs: String,
    ): SecondaryConfigResponse

    @POST("v1/login/config")
    suspend fun fetchLoginConfig(@Body requestBody: Map<String, Any>): LoginConfigResponse

    @GET("v1/analytics_events_properties/")
    suspend fun getAnalyticsConfig(): AnalyticsConfig
}
