/*
 * Sends an order cancellation as a PUT and hands back the raw Retrofit response.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface BrowsingApi : FetchApiService {
    /**
     * Returning Response lets callers inspect error statuses instead of catching an exception.
     */
    @PUT("/v3/cart/orders/{order_id}/cancel")
    suspend fun getCancelOrderResponse(
        @Path("order_id") orderId: String?,
        @Body bodyMap: Map<String, String>,
    ): Response<Any>
}
