/*
 * Rewrites 204 and 205 responses as 200 with a fixed message and passes every other response
 * through as it is.
 */
package com.calvizo.network.interceptors.response

import okhttp3.Interceptor
import okhttp3.Response

class NoResponseBodyErrorFixInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Only the code and message change; headers and body stay those of the original response.
        return if (response.code == 204 || response.code == 205) {
            // Modify the response code to 200 with a meaningful message
            response.newBuilder()
                .code(200)
                .message("Converted 204 status code to 200")
                .build()
        } else {
            response
        }
    }
}
