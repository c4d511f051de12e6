/*
 * Turns a fragment's frame statistics into analytics gauges and sends them. reportMetrics first
 * hands the metric to the base class, then gets the screen name and url through
 * MonitoringRegistry's page-info callback and tracks one UrlMetricEventFactory event on
 * CalvizoAnalytics.jumbo. The companion builders make every gauge name from an optional phase
 * prefix, a SLOW_FRAMES or FROZEN_FRAMES part and a DURATION or PERCENT suffix, so overall data
 * and each phase share one naming scheme.
 */
package com.calvizo.monitoring.rendering.framemetric.base

import com.calvizo.monitoring.base.metrics.interfaces.MetricListener
import androidx.fragment.app.Fragment
import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import com.calvizo.analytics.core.jumbo.tables.metrics.helper.UrlMetricEventFactory
import com.calvizo.base.utility.extensions.toScreamingSnakeCase
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.monitoring.base.metrics.fragment.BaseFragmentMetricMonitoring
import com.calvizo.monitoring.rendering.framemetric.models.FrameMetricData

abstract class BaseFrameMetricMonitoring :
    BaseFragmentMetricMonitoring<FrameMetricData, MetricListener<Fragment, FrameMetricData>>() {
    override fun reportMetrics(
        fragment: Fragment,
        metric: FrameMetricData
    ) {
        super.reportMetrics(fragment, metric)

        val screenName = MonitoringRegistry.pageInfoCallback.getFragmentScreenName(fragment).toScreamingSnakeCase()
        // A null screen url becomes an empty path, and the report is still sent.
        val screenPath = MonitoringRegistry.pageInfoCallback.getScreenUrl(fragment) ?: ""

        // Overall gauges have no prefix (SLOW_FRAMES_PERCENT), while phase gauges carry the map
        // key (DRAW_SLOW_FRAMES_PERCENT for a "DRAW" phase); the map gets 2 total gauges, 4
        // overall gauges and 4 per phase entry.
        val gauges = buildMap<String, AppMetricEvent.Gauge> {
            // Adding the total data
            metric.overallData.total.run {
                // Only the overall data reports the count and time of all frames; phases add only
                // slow and frozen gauges.
                put(
                    listOf("TOTAL_FRAMES", "COUNT").joinToString("_"),
                    AppMetricEvent.Gauge(value = count, unit = "count")
                )
                put(
                    listOf("TOTAL_FRAMES", "DURATION").joinToString("_"),
                    AppMetricEvent.Gauge(value = duration, unit = "ms")
                )
            }

            // Adding slow and frozen data
            putAll(buildFrameGauges(metric.overallData, null))

            // Adding each metric type data
            metric.metricTypeDataMap.forEach { (metricType, data) ->
                putAll(buildFrameGauges(data, metricType))
            }
        }


        // All of the gauges for the screen go out in this single event.
        CalvizoAnalytics.jumbo.track(
            UrlMetricEventFactory(screenName, gauges, screenPath, 1)
        )
    }

    companion object {

        /**
         * Gives two gauges for one frame class: name_DURATION in ms and name_PERCENT, for example
         * SLOW_FRAMES_DURATION and SLOW_FRAMES_PERCENT.
         */
        fun buildGaugeMap(
            frameTypeData: FrameMetricData.FrameMetricTypeData.FrameTypeData,
            name: String
        ): Map<String, AppMetricEvent.Gauge> = buildMap {
            put(
                listOf(name, "DURATION").joinToString("_"),
                AppMetricEvent.Gauge(
                    value = frameTypeData.duration,
                    unit = "ms"
                )
            )
            put(
                listOf(name, "PERCENT").joinToString("_"),
                AppMetricEvent.Gauge(
                    value = frameTypeData.percentage,
                    unit = "percent"
                )
            )
        }

        /**
         * A null metricType stands for the overall data, so the names get no prefix; with "DRAW",
         * the slow gauges become DRAW_SLOW_FRAMES_DURATION and DRAW_SLOW_FRAMES_PERCENT.
         */
        fun buildFrameGauges(
            data: FrameMetricData.FrameMetricTypeData,
            metricType: String?
        ): Map<String, AppMetricEvent.Gauge> = buildMap {
            putAll(
                buildGaugeMap(
                    frameTypeData = data.slow,
                    name = metricType?.run {
                        listOf(metricType, "SLOW_FRAMES").joinToString("_")
                    } ?: "SLOW_FRAMES"
                )
            )
            putAll(
                buildGaugeMap(
                    frameTypeData = data.frozen,
                    name = metricType?.run {
                        listOf(metricType, "FROZEN_FRAMES").joinToString("_")
                    } ?: "FROZEN_FRAMES"
                )
            )
        }
    }
}
