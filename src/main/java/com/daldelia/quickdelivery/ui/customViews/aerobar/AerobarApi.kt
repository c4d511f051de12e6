package com.daldelia.quickdelivery.ui.customViews.aerobar

import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Retrofit service of the order aerobars; the path is relative to the base URL that the
 * repository's service is built with.
 */
interface AerobarApi {
    /**
     * Fetches the aerobar of one order, named by the cart and order ids among the query params.
     */
    @GET("v1/aerobar")
    suspend fun fetchAerobarData(@QueryMap params: Map<String, String>): AerobarData
}
