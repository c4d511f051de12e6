/*
 * Runs one startup step inside a performance trace named after it. Any throwable is logged,
 * tracked as a StartupErrorEvent and not rethrown, and the trace always ends.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

internal suspend inline fun <T> BaseConsumerApplication.initStep(stepLabel: String, crossinline block: suspend () -> T) {
    try {
        startPerformanceTrace(stepLabel)
        block()
    } catch (e: Throwable) {
        Timber.d(e)
        CalvizoAnalytics.getJumbo().trackEvent(
                StartupErrorEvent(stepLabel, e)
        )
    } finally {
        endPerformanceTrace(stepLabel)
    }
}
