/*
 * Declares the settings a network client reads, including base URL, timeout, headers, query
 * parameters, interceptors, API key and debug flag, plus token and reset calls.
 */
package com.calvizo.network.preferences.interfaces

import okhttp3.HttpUrl
import okhttp3.Interceptor

interface NetworkConfig {
    fun getQueryParams(): Map<String, String>?
    fun getHeaders(): Map<String, String>?
    fun reset()
    fun getInterceptors(): List<Interceptor>?
    fun setAuthToken(url: String)
    fun getBaseUrl(): String
    fun getTimeout(): Int
    fun getLoggingInterceptor(): Interceptor?
    fun getApiKey(): String
    fun isDebugMode(): Boolean
    fun getUserAgent(): String
    fun resolveUrl(url: HttpUrl): String
}
