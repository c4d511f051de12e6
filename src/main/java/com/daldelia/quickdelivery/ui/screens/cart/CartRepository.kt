/*
 * Wraps the cart fetcher service for validation. It calls the validate endpoint, dispatches the
 * returned cart data to the default preferences manager, and then adds cart state actions to the
 * response before returning it.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.calvizo.commonWidgetizedUiKit.ui.repository.CwRepository
import com.daldelia.quickdelivery.service.store.cart.actions.CartDataUpdateAction
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.extensions.addCartStateActions
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartData
import com.daldelia.quickdelivery.ui.pagetransformer.transformers.cart.models.CartResponse

class CartRepository(timeout: Int? = null, pageSize: Long? = null) : CwRepository<CartCwFetcherService>(CartCwFetcherService::class.java, timeout, delayMillis = pageSize) {

    suspend fun getValidateCartData(cartId: String, body: Map<String, @kotlin.jvm.JvmSuppressWildcards Any?>): CartResponse {
        // If this call fails, the failure reaches the caller before anything is dispatched.
        val response: CartResponse = service.validateCart(cartId, body)
        // A response without cart data still dispatches, using a default CartData instead.
        val cartData: CartData = response.cartData ?: CartData()
        getDefaultPreferencesManager().dispatch(CartDataUpdateAction.SetCartData(cartData))
        response.addCartStateActions(isLoading = true)
        return response
    }
}
