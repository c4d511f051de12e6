/*
 * Extends the fragment metric base so each reported MemoryConsumption is also sent to analytics.
 * After the base reporting runs, the fragment's screen name and URL are looked up through
 * MonitoringRegistry. They are recorded as one memory event that holds the peak and net values as
 * percent gauges.
 */
package com.calvizo.monitoring.memory.consumption.base

import com.calvizo.monitoring.base.metrics.interfaces.MetricListener
import androidx.fragment.app.Fragment
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.MemoryMetricEventFactory
import com.calvizo.base.utility.extensions.toScreamingSnakeCase
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.base.metrics.fragment.BaseFragmentMetricMonitoring
import com.calvizo.monitoring.memory.consumption.models.MemoryConsumption

abstract class BaseMemoryConsumptionMonitoring : BaseFragmentMetricMonitoring<MemoryConsumption, MetricListener<Fragment, MemoryConsumption>>() {

    override fun reportMetrics(fragment: Fragment, metric: MemoryConsumption) {
        super.reportMetrics(fragment, metric)
        // The screen name is turned into screaming snake case to form the event's page name.
        val pageName = MonitoringRegistry.pageInfoCallback.getFragmentScreenName(fragment).toScreamingSnakeCase()
        // A fragment with no screen URL is recorded with an empty page id.
        val pageId = MonitoringRegistry.pageInfoCallback.getScreenUrl(fragment) ?: ""
        // Each report records exactly one event with two gauges, both labelled "percent".
        CalvizoAnalytics.jumbo.record(
            MemoryMetricEventFactory(
                pageName,
                mapOf(
                    "PEAK_MEMORY_CONSUMPTION" to AppMetricEvent.Gauge(
                        value = metric.peakConsumptionPercentage,
                        unit = "percent"
                    ),
                    "NET_MEMORY_CONSUMPTION" to AppMetricEvent.Gauge(
                        value = metric.consumptionPercentage,
                        unit = "percent"
                    )
                ),
                pageId,
                0
            )
        )
    }
}
