package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

// Runs a named startup task under a performance trace; failures are logged and reported, not rethrown.
suspend fun runInitTask(
    application: BaseConsumerApplication,
    pair: Pair<String, suspend () -> Unit>
) {
    // The task name labels the trace and any error event.
    val name: String = pair.first
    try {
        application.startPerformanceTrace(name)
        pair.second.invoke()
    } catch (e: Throwable) {
        Timber.d(e)
        CalvizoAnalytics.jumbo.track(StartupErrorEvent(name, e))

    } finally {
        // The trace is ended even when the task throws.
        application.endPerformanceTrace(name)
    }
}
