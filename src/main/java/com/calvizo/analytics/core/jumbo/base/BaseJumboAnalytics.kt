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

    abstract fun <E : BaseEvent> sendEvent(event: E)

}
