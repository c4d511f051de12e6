/*
 * Declares the extra Retrofit endpoints the cart screen needs on top of the page fetcher it
 * extends: one reads a cart's order status and one posts a body to validate a cart.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.commonWidgetizedUiKit.service.api.CwPageFetcherService
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CartCwFetcherService : CwPageFetcherService {

    /**
     * Each entry in the map is sent as a query parameter.
     */
    @GET("v5/carts/{cart_id}/order_status")
    suspend fun getOrderStatus(
        @Path("cart_id") cart_id: String,
        @QueryMap queryMap: HashMap<String, String>
    ): OrderStatusResponse

    @POST("v5/carts/{cart_id}/validate")
    suspend fun validateCart(@Path("cart_id") cartId: String, @Body body: Any): CartResponse
}
