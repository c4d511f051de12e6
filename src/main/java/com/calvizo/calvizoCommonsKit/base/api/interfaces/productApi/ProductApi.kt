/*
 * Declares a Retrofit service whose one suspend call posts a NotifyMeRequestModel as the body and
 * returns the parsed NotifyMeResponseModel.
 */
package com.calvizo.calvizoCommonsKit.base.api.interfaces.productApi

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeRequestModel
import com.calvizo.calvizoCommonsKit.base.data.NotifyMeResponseModel
import retrofit2.http.Body
import retrofit2.http.POST

interface ProductApi : FetchApiService {
    @POST("v1/oos_notification_requests")
    suspend fun notifyMeRequest(@Body requestModel: NotifyMeRequestModel): NotifyMeResponseModel
}
