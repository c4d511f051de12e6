package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import com.daldelia.blinkitanalytics.base.client.EventClient
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns null instead of throwing, so one failing client never aborts startup of the others;
 * only a cancellation is passed on.
 */
internal suspend fun initClient(
    app: BaseConsumerApplication,
    key: String,
    provider: suspend () -> EventClient
): EventClient? = try {
    app.startPerformanceTrace(key)
    provider()
} catch (e: CancellationException) {
    throw e
} catch (t: Throwable) {
    // Records the failure as a StartupErrorEvent under the same key before giving up on this
    // client.
    Timber.d(t)
    CalvizoAnalytics.jumbo.trackEvent(
        StartupErrorEvent(key, t)
    )
    null
} finally {
    // Runs on success and failure alike, so every started trace for key is ended.
    app.endPerformanceTrace(key)
}
