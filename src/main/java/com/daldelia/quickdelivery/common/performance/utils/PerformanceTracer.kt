package com.daldelia.quickdelivery.common.performance.utils

import com.calvizo.performance.PerformanceManagers

/**
 * Page performance traces of the quick delivery screens, kept by the jumbo performance manager
 * under the page's name: a load trace from start to stop, and a rendering trace named
 * "<page>_RENDER" from the start of page rendering to its end.
 */
object PerformanceTracer {
    private const val RENDER_SUFFIX = "_RENDER"

    @JvmStatic
    fun startTrace(pageName: String) {
        PerformanceManagers.getJumboManager().startTraceByName(pageName)
    }

    @JvmStatic
    fun stopTrace(pageName: String) {
        PerformanceManagers.getJumboManager().stopTrace(pageName)
    }

    @JvmStatic
    fun start(pageName: String) = startTrace(pageName)

    @JvmStatic
    fun endTrace(pageName: String) = stopTrace(pageName)

    /**
     * Ends the page's trace once its rendering completed, sending it.
     */
    @JvmStatic
    fun dispatch(pageName: String) = stopTrace(pageName)

    @JvmStatic
    fun startPageRendering(pageName: String) = startTrace(pageName + RENDER_SUFFIX)

    @JvmStatic
    fun endPageRendering(pageName: String) = stopTrace(pageName + RENDER_SUFFIX)
}
