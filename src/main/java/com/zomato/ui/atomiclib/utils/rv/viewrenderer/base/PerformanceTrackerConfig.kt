/*
 * Per-trace settings; startTimeMillis is mutable and is left out of equals and hashCode.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

data class PerformanceTrackerConfig constructor (
    val shouldEnablePerformanceTracing: Boolean,
    val customTracePrefix: String
) {
    var startTimeMillis : Long = 0L
}
