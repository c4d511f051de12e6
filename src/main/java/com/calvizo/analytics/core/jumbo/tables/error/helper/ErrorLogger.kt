package com.calvizo.analytics.core.jumbo.tables.error.helper

import com.calvizo.analytics.core.CalvizoAnalytics

object ErrorLogger {

    fun logException(
        pageName: String,
        type: String,
        throwable: Exception,
    ) {
        // The fourth argument selects which work the task performs when it runs.
        CalvizoAnalytics.tracker.track(ErrorReportTask(type, throwable, pageName, 2))
    }

    /**
     * Tracks an ANR as an ANR_DETECTED error event: the top frame as message, its class, the page
     * and, when given, each thread's dump as metadata.
     */
    fun trackDataError(
        message: String?,
        pageName: String,
        className: String?,
        errorThreadInfo: Map<String, String>?,
    ) {
        CalvizoAnalytics.tracker.track(DataErrorEventFactory(message, className, pageName, errorThreadInfo, 1))
    }

    fun logErrorMessage(pageName: String, throwable: Throwable, type: String, errorMessage: String) {
        // Index 1 builds a RESPONSE_CACHING_FAILED event, and its arguments are ordered to match
        // that case's reads.
        CalvizoAnalytics.tracker.track(ErrorEventSupplier(type, errorMessage, throwable, pageName, 1))
    }
}
