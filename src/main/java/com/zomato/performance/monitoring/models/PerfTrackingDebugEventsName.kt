/*
 * Names the debug events sent for network usage and ANR exit reports, each reported by its
 * constant name.
 */
package com.zomato.performance.monitoring.models

import com.library.zomato.jumbo2.tables.AppDebugEventsTracking

enum class PerfTrackingDebugEventsName : AppDebugEventsTracking.EventName2 {
    NETWORK_USAGE_REPORTING,
    ANR_APP_EXIT_INFO_REPORTING;

    override fun getEventName(): String {
        return name
    }
}
