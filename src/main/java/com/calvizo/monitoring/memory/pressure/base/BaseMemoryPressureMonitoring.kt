/*
 * Gives every memory pressure monitor one reporting path. reportMemoryPressure first notifies the
 * registered listeners, then logs an ON_LOW_MEMORY event to the crash monitor, then tracks an
 * analytics view event that carries the current screen name, the activity stack count and the raw
 * level.
 */
package com.calvizo.monitoring.memory.pressure.base

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.ViewCallback
import com.calvizo.base.utility.stack.activity.ActivityStack
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.base.monitoring.BaseMonitoring
import com.calvizo.monitoring.memory.pressure.interfaces.MemoryPressureListener
import com.calvizo.monitoring.memory.pressure.level.MemoryPressureLevel

abstract class BaseMemoryPressureMonitoring : BaseMonitoring<MemoryPressureListener>() {
    fun reportMemoryPressure(
        @MemoryPressureLevel level: Int
    ) {
        notifyListeners {
            listener -> listener.onMemoryPressureDetected(level)
        }

        MonitoringRegistry.getCrashProvider().getCrashMonitoring().logEvent(
            "APPLICATION",
            "ON_LOW_MEMORY",
            when (level) {
                // Values outside the three constants fall to the else branch and are logged as
                // their number; for example, level 5 is logged as "5".
                MemoryPressureLevel.HIGH -> "HIGH"
                MemoryPressureLevel.MEDIUM -> "MEDIUM"
                MemoryPressureLevel.LOW -> "LOW"
                else -> level.toString()
            }
        )

        // Read at report time, so the gauge shows how many activities were on the stack when the
        // pressure was reported.
        val activityStackCount = ActivityStack.getStackCount()
        val activityStackCountMetric = AppMetricEvent.Gauge(activityStackCount, "count")

        val metrics = mapOf(
            "ACTIVITY_STACK_COUNT" to activityStackCountMetric
        )

        val pageKey = MonitoringRegistry.getPageInfoCallback().getCurrentScreenName()
        CalvizoAnalytics.getJumbo().track(
            ViewCallback(
                pageName = pageKey,
                customMetrics = metrics,
                extraValue = level,
            )
        )
    }
}
