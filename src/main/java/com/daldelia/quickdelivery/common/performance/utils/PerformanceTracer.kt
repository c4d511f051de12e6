package com.daldelia.quickdelivery.common.performance.utils

import com.calvizo.performance.PerformanceManagers
import java.util.concurrent.ConcurrentHashMap

/**
 * Page performance traces of the quick delivery screens, kept by the jumbo performance manager
 * under the page's name: a load trace from start to stop, and a rendering trace named
 * "<page>_RENDER" from the start of page rendering to its end. Attributes added while traces run
 * (how the location was fetched, the app going to background) tag every running trace.
 */
object PerformanceTracer {
    private const val RENDER_SUFFIX = "_RENDER"

    /** Names of the traces started here and not yet stopped. */
    private val runningTraces: MutableSet<String> = ConcurrentHashMap.newKeySet()

    @JvmStatic
    fun startTrace(pageName: String) {
        runningTraces.add(pageName)
        PerformanceManagers.getJumboManager().startTraceByName(pageName)
    }

    @JvmStatic
    fun stopTrace(pageName: String) {
        runningTraces.remove(pageName)
        PerformanceManagers.getJumboManager().stopTrace(pageName)
    }

    /**
     * Tags every running trace with [key] = [value]; with no trace running nothing is recorded.
     */
    @JvmStatic
    fun addAttribute(key: String, value: String) {
        for (traceName in runningTraces) {
            PerformanceManagers.getJumboManager().putAttribute(traceName, key, value)
        }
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
