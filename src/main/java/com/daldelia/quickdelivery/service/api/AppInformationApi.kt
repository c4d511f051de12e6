/*
 * Retrofit calls that fetch an information rule set and widgetized page data, each suspending
 * until the parsed response arrives.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.commonWidgetizedUiKit.models.page.response.data.models.CwBasePageResponse
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetRequest
import com.daldelia.quickdelivery.base.cart.appinformation.models.InformationRuleSetResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface AppInformationApi {

    @POST("v1/app_info")
    suspend fun fetchInformationRuleSet(
        @Body informationRuleSetRequest: InformationRuleSetRequest
    ): InformationRuleSetResponse

    @POST
    suspend fun getPageData(
        @Url url: String,
        @Body body: Any,
    ): CwBasePageResponse
}
