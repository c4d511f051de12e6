package com.calvizo.analytics.core.jumbo.tables.error.helper

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent

/**
 * Reports images that failed to load to the app error table.
 */
object ImageErrorHelper {

    /**
     * Sends an IMAGE_LOADING_ERROR event for [uri], with [errorType] saying how it failed and the
     * throwable's message and class; the event is built on the analytics thread.
     */
    @JvmStatic
    fun logImageError(uri: String?, errorType: String, throwable: Throwable?) {
        CalvizoAnalytics.jumbo.track {
            AppErrorEvent.newBuilder("IMAGE_LOADING_ERROR").apply {
                this.errorType = errorType
                errorMessage = throwable?.message
                errorClassName = throwable?.javaClass?.name
                apiUrl = uri
            }.build()
        }
    }
}
