package com.calvizo.analytics.core.provider

class DefaultAnalyticsProvider {

    /**
     * Built on first access only, so the tracking factory is not created until an event is first
     * tracked.
     */
    val eventTracker by lazy { ZMetricsAtomic().initialise(CalvizoTrackingFactory()) }

    val analyticsLogger by lazy { newLogsApi() }
}
