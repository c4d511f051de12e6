package com.calvizo.analytics.core.jumbo.base

import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent
import java.util.concurrent.Executors

abstract class BaseJumboAnalytics {

    /**
     * One thread keeps submitted events in order; the thread is created on first submit.
     */
    private val executor = lazy { Executors.newFixedThreadPool(1) }

    fun <E : BaseEvent> submitEvent(eventBuilder: () -> E) {
        executor.value.execute {
            // The builder runs on the worker thread, not the caller's.
            val event = eventBuilder.invoke()
            sendEvent(event)
        }
    }

    /**
     * Runs [eventBuilder] on the analytics thread and sends what it builds; a builder that yields
     * no BaseEvent sends nothing.
     */
    fun track(eventBuilder: () -> Any?) {
        executor.value.execute {
            val event = eventBuilder.invoke()
            if (event is BaseEvent) {
                sendEvent(event)
            }
        }
    }

    /** Same as [track]. */
    fun trackEvent(eventBuilder: () -> Any?) = track(eventBuilder)

    /** Same as [track], for builders of error events. */
    fun trackError(eventBuilder: () -> Any?) = track(eventBuilder)

    /** Same as [track]. */
    fun log(eventBuilder: () -> Any?) = track(eventBuilder)

    /** Same as [track]. */
    fun logEvent(eventBuilder: () -> Any?) = track(eventBuilder)

    /** Same as [track], for builders of metric events. */
    fun record(eventBuilder: () -> Any?) = track(eventBuilder)

    abstract fun <E : BaseEvent> sendEvent(event: E)

}
