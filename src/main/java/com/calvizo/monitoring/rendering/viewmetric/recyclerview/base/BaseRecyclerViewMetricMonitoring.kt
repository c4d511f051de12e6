/*
 * Base for RecyclerView timing monitors. Here the adapter callbacks just run their block untimed.
 * reportMetrics runs the inherited reporting, then records the metric's bind and create gauge data
 * as two page gauges. The page name is the fragment screen name from the registry's page-info
 * callback in screaming snake case, and the screen URL is used as the page variant.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.base

import com.calvizo.monitoring.base.metrics.interfaces.MetricListener
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.base.utility.extensions.toScreamingSnakeCase
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.base.metrics.fragment.BaseFragmentMetricMonitoring
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.interfaces.AdapterTimingCallbacks
import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.RecyclerViewMetric

abstract class BaseRecyclerViewMetricMonitoring :
    BaseFragmentMetricMonitoring<RecyclerViewMetric, MetricListener<Fragment, RecyclerViewMetric>>(), AdapterTimingCallbacks {

    /**
     * Returns whatever holder the block builds, without timing; subclasses time this by wrapping
     * the super call.
     */
    override fun createViewHolder(block: () -> RecyclerView.ViewHolder): RecyclerView.ViewHolder =
        block.invoke()

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, block: () -> Unit) {
        block.invoke()
    }

    /**
     * Declared final, so every subclass reports through this path, with the inherited reporting
     * run first.
     */
    final override fun reportMetrics(component: Fragment, metric: RecyclerViewMetric) {
        super.reportMetrics(component, metric)
        val pageName = MonitoringRegistry.getPageInfoCallback().getFragmentScreenName(component).toScreamingSnakeCase()
        // A null screen URL becomes an empty variant string.
        val pageVariant = MonitoringRegistry.getPageInfoCallback().getScreenUrl(component) ?: ""

        //bind metrics
        PageMetricsHelper.recordPageGauge(
            gaugeData = metric.bindGaugeData,
            pageName = pageName,
            pageUrl = pageVariant,
            metadata = linkedMapOf(
                "ADAPTER_METHOD_TYPE" to "BIND",
                "VIEW_TYPE" to "RECYCLER_VIEW"
            )
        )

        //create metrics
        PageMetricsHelper.recordPageGauge(
            gaugeData = metric.createGaugeData,
            pageName = pageName,
            pageUrl = pageVariant,
            metadata = linkedMapOf(
                "ADAPTER_METHOD_TYPE" to "CREATE",
                "VIEW_TYPE" to "RECYCLER_VIEW"
            )
        )
    }
}
