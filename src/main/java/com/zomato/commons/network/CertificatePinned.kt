package com.zomato.commons.network

/**
 * Marks a Retrofit service method whose calls go to a pinned host; on a debuggable build their
 * metrics are recorded by the LiveData call adapter.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class CertificatePinned
