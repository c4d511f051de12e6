package com.calvizo.analytics.core.jumbo.tables.metrics.helper

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.error.helper.ErrorReportTask
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import java.util.concurrent.ConcurrentHashMap

object PageMetricsHelper {

    /**
     * A null name gives an empty key; equal names always give the same key, but different names
     * can collide because only the hash code is kept.
     */
    @JvmStatic
    fun getPageKey(page: String?): String {
        val pageKey: String?
        if (page != null) {
            pageKey = "PAGE_METRICS_" + page.hashCode()
        } else {
            pageKey = null
        }
        if (pageKey != null) {
            return pageKey
        }
        return ""
    }

    @JvmStatic
    fun recordPageGauge(gaugeData: ConcurrentHashMap<String, out Any>, pageName: String, pageUrl: String, metadata: LinkedHashMap<String, String>) {
        // Adds or replaces the "URL" entry in the caller's map, which is changed in place.
        metadata.putAll(mapOf("URL" to pageUrl))
        CalvizoAnalytics.jumbo.track(ErrorReportTask(pageName, gaugeData, metadata, 3))
    }

    /**
     * Builds an app metric event named [eventName] with no screen, durations or gauges, and
     * submits it to jumbo; the event itself adds the cache sizes and dark-mode flag.
     */
    @JvmStatic
    fun createAndSubmitMetricEvent(eventName: String) {
        CalvizoAnalytics.jumbo.track {
            AppMetricEvent.create(eventName).build()
        }
    }
}
