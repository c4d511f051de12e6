/*
 * Runs the application's network kit initialization under a named performance trace. Any Throwable
 * is logged and tracked as a StartupErrorEvent rather than rethrown, and the trace always ends.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

suspend fun runNetworkKitInit(application: BaseConsumerApplication) {
    val name: String = "NETWORK_KIT_AND_DEPENDENTS"
    try {
        application.startPerformanceTrace(name)
        application.initNetworkKitAndDependents()
    } catch (e : Throwable) {
        Timber.d(e)
        CalvizoAnalytics.jumbo.track(StartupErrorEvent(name , e))
    } finally {
        application.endPerformanceTrace(name)
    }
}
