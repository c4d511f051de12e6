/*
 * Debug event names for the caching path, each reported by its enum constant name.
 */
package com.zomato.android.locationkit.fetcher.communicators

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

enum class CachingDebugEvents : AppDebugEventsTracking.EventName2 {
    GSON_CACHE_PROCESS_CALLED;

    override fun getEventName(): String = name
}
