package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.CalvizoAnalytics
import timber.log.Timber

/**
 * Runs the network kit setup under its own trace; failures are logged and tracked, not rethrown.
 */
suspend fun runNetworkKitInit(application: BaseConsumerApplication) {
    val name: String = "NETWORK_KIT_AND_DEPENDENTS"
    try {
        BaseConsumerApplication.startPerformanceTrace(application, name)
        BaseConsumerApplication.initNetworkKitAndDependents(application)
    } catch (e : Throwable) {
        Timber.d(e)
        CalvizoAnalytics.jumbo.track(StartupErrorEvent(name , e))
    } finally {
        BaseConsumerApplication.endPerformanceTrace(name)
    }
}
