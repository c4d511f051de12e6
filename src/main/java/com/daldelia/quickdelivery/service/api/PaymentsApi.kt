/*
 * Fetches payment details for one order, with the order id substituted into the path and extra
 * values sent as query parameters.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.base.payments.models.GenericOrderStatusResponse
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PaymentsApi {
    @GET("v5/payments/zomato/{order_id}/payment_details/")
    suspend fun getGenericOrderStatus(
        @Path("order_id") orderId: String,
        @QueryMap params: HashMap<String, String>,
    ): GenericOrderStatusResponse
}
