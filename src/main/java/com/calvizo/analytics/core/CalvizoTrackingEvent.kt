package com.calvizo.analytics.core

import com.calvizo.analytics.core.jumbo.tables.base.BaseEvent
import com.calvizo.analytics.core.jumbo.tables.devlogging.DevLoggingEvent

/**
 * Named app diagnostics, sent with `CalvizoAnalytics.callback.track { ... }`. Each one is a dev
 * log (the dev_logging_events table) whose log event type is the event's [eventType].
 */
sealed class CalvizoTrackingEvent(val eventType: String) : BaseEvent("dev_logging_events") {

    override fun eventMap(): Map<String, Any?> = DevLoggingEvent(eventType).eventMap()

    /** The bottom navigation could not set its tabs up yet, so their icons render later. */
    class NavigationRedesignTabIconRenderingDefer :
        CalvizoTrackingEvent("NAVIGATION_REDESIGN_TAB_ICON_RENDERING_DEFER")

    /** The deferred bottom navigation tab set-up ran. */
    class NavigationRedesignTabIconRenderingExecute :
        CalvizoTrackingEvent("NAVIGATION_REDESIGN_TAB_ICON_RENDERING_EXECUTE")
}
