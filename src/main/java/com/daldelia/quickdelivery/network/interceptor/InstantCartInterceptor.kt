/*
 * Saves matching cart API responses into the local instant-cart store as they pass through OkHttp.
 * When the helper is enabled and the cart is not skipped, the body is read once. A successful body
 * is saved on the process lifecycle scope in the background. The response then gets an in-memory
 * copy of the body, so later readers can still consume it.
 */
package com.daldelia.quickdelivery.network.interceptor

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.daldelia.quickdelivery.base.cart.CartDataProvider
import com.daldelia.quickdelivery.base.cart.InstantCartHelper
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class InstantCartInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        val url = request.url.toString()

        // Only URLs that contain "v5/carts" and neither "validate" nor "order_status" match; a
        // cart validation call passes through untouched.
        if (InstantCartHelper.enabled && !CartDataProvider.shouldSkipInstantCart() && url.contains("v5/carts") && !url.contains("validate") && !url.contains("order_status")) {
            val responseBody = response.body!!
            // Failed matching responses are read and rebuilt too; only successful ones are saved.
            val bodyData = responseBody.string()
            val status = response.isSuccessful
            if (status) {
                val scope = ProcessLifecycleOwner.get().lifecycleScope
                scope.launch(InstantCartHelper.exceptionHandler) {
                    InstantCartHelper.updateInstantCartResponseInDb(bodyData)
                    // The flag is cleared only after the save finishes; failures go to the
                    // helper's handler instead of the network call.
                    InstantCartHelper.isHandlerReady = false
                }
            }
            responseBody.close()

            // The body was consumed above, so a fresh copy is handed downstream
            response = response
                .newBuilder()
                .body(
                    bodyData.toResponseBody(
                        responseBody.contentType()
                    )
                )
                .build()
        }
        return response
    }
}
