/*
 * Adds headers worked out per request: the full URL string is passed to getDynamicHeaders, and
 * each returned pair is set on the request before it proceeds.
 */
package com.calvizo.network.interceptors.headers

import okhttp3.Interceptor
import okhttp3.Response

class DynamicHeaderInterceptor(val getDynamicHeaders: (String) -> Map<String, String>) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val url = chain.request().url.toString()

        for ((key, value) in getDynamicHeaders(url)) {
            // header() replaces any existing header with the same name instead of adding a second
            // one.
            requestBuilder.header(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
