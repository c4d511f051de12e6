/*
 * Retrofit service that POSTs any body to a full URL given per call and parses a page response.
 */
package com.calvizo.bistro.home.feed.repository.service

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface CwResponseFetcherService {

    @POST
    suspend fun getData(@Url url: String, @Body body: Any): CwBasePageResponse
}
