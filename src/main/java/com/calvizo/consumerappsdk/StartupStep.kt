/*
 * Runs one named startup step inside a performance trace. Any Throwable is logged and reported to
 * analytics, not rethrown.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

suspend fun BaseConsumerApplication.runStartupStep(entry: Pair<String, suspend () -> Unit>) {
    val stepName = entry.first
    val step = entry.second
    try {
        startPerformanceTrace(stepName)
        step()
    } catch (ex: Throwable) {
        Timber.d(ex)
        CalvizoAnalytics.getJumbo().trackError(StartupErrorEvent(stepName, ex))
    } finally {
        endPerformanceTrace(stepName)
    }
}
