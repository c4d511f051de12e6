/*
 * Loads filter options for product listings from an endpoint the caller chooses.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.daldelia.quickdelivery.ui.screens.productListing.models.FiltersResponseModel
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface FiltersApi : FetchApiService {

    @GET
    suspend fun loadFilterOptions(@Url url: String, @QueryMap params: Map<String, String>): FiltersResponseModel
}
