package com.zomato.commons.network

/**
 * Marks a Retrofit service method whose calls CurlLoggerInterceptor logs as curl commands; with
 * [shouldLogResponseBody] the response body is logged too when it isn't JSON.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CurlLogging(val shouldLogResponseBody: Boolean = false)
