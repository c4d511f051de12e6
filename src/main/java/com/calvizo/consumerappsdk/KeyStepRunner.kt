package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

/** Runs one named startup step inside a performance trace, reporting a failure instead of rethrowing it. */
internal suspend fun BaseConsumerApplication.runKeyStep(step: Pair<String, suspend () -> Unit>) {
    val name = step.first
    // Any Throwable, including one thrown while starting the trace, is logged and tracked; the
    // finally block always ends the trace.
    try {
        startPerformanceTrace(name)
        step.second()
    } catch (e: Throwable) {
        Timber.d(e)
        CalvizoAnalytics.getJumbo().trackEvent(StartupErrorEvent(name, e))
    } finally {
        endPerformanceTrace(name)
    }
}
