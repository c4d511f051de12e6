package com.calvizo.network.preferences.interfaces

import okhttp3.HttpUrl
import okhttp3.Interceptor

interface NetworkConfig {
    val queryParams: MutableMap<String, String?>?
    fun headers(): Map<String, String>?
    fun onSessionExpired()
    fun interceptors(): List<Interceptor>?
    fun updateToken(token: String)
    fun baseUrl(): String
    fun timeoutMillis(): Int
    fun loggingInterceptor(): Interceptor?
    fun getApiKey(): String
    fun isDebugMode(): Boolean
    fun getUserAgent(): String
    /**
     * Returns the string form to use for the given request URL.
     */
    fun getUrl(httpUrl: HttpUrl): String
}
