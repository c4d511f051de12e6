package com.zomato.commons.network

/**
 * Marks a Retrofit service method whose calls RetryInterceptor retries when the host can't be
 * resolved; calls of other methods fail at once.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RetryOnFailure
