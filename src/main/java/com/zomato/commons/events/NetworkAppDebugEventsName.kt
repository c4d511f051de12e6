/*
 * Debug event names, each reported as the constant's own name, e.g. API_CURL.
 */
package com.zomato.commons.events

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

enum class NetworkAppDebugEventsName : AppDebugEventsTracking.EventName2 {
    API_CURL;

    override fun getEventName(): String = name
}
