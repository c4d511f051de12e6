package com.daldelia.quickdelivery.ui.screens.search.helpers

import com.calvizo.analytics.core.jumbo.tables.metrics.helper.PageMetricsHelper
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.utils.UrlUtils
import com.calvizo.performance.PerformanceManagers

/**
 * The `PageMetricsReporter` class provides a way to report metrics for pages based on their URL keys.
 * It allows for tracking primary and secondary pages and reporting metrics for them.
 *
 * @property primaryParams The primary page's API parameters.
 * @property secondaryParams The secondary page's API parameters.
 * @property trackMetrics Flag indicating whether to track metrics for the primary page.
 */
class PageMetricsReporter(
    var primaryParams: ApiParams?,
    var secondaryParams: ApiParams?,
    var trackMetrics: Boolean
) {

    // Getter for the primary page's URL key
    fun getPrimaryUrlKey() =
        PageMetricsHelper.getPageKey(
            UrlUtils.buildFullUrl(primaryParams)
        )

    // Getter for the secondary page's URL key
    fun getSecondaryUrlKey() =
        PageMetricsHelper.getPageKey(
            UrlUtils.buildFullUrl(secondaryParams)
        )

    /**
     * Reports page metrics for both primary and secondary pages.
     */
    fun reportPageMetrics() {
        // Report metrics for the primary page
        if (trackMetrics) {
            // The primary page is tracked only when trackMetrics is set; the secondary page is
            // always tracked.
            PerformanceManagers.getJumboManager().startNamedTrace(
                getPrimaryUrlKey(),
                "PAGE_METRICS"
            )
            // Report the URL for the primary page metrics
            UrlUtils.buildFullUrl(primaryParams)?.let {
                // The URL attribute is attached only when a full URL can be built; a null URL
                // still leaves the metric started.
                PerformanceManagers.getJumboManager().putAttribute(
                    getPrimaryUrlKey(),
                    "URL",
                    it
                )
            }
        }

        // Report metrics for the secondary page
        PerformanceManagers.getJumboManager().startNamedTrace(
            getSecondaryUrlKey(),
            "PAGE_METRICS"
        )
        // Report the URL for the secondary page metrics
        UrlUtils.buildFullUrl(secondaryParams)?.let {
            // The key is recomputed from secondaryParams, so it matches the one used in
            // startMetric as long as the params are unchanged.
            PerformanceManagers.getJumboManager().putAttribute(
                getSecondaryUrlKey(),
                "URL",
                it
            )
        }
    }
}
