package com.daldelia.quickdelivery.common.performance.constants

/**
 * The quick delivery pages whose rendering is traced, each under the trace name [pageName] that
 * PerformanceTracer starts and stops.
 */
enum class RenderedPage(val pageName: String) {
    /** The search listing page. */
    SLP("SLP"),
}
