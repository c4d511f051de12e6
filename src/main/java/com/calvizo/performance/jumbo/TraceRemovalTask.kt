/*
 * Removes a trace: mode 0 a top-level trace by key, any other mode a child of the
 * LOCATION_FETCH_METRICS trace.
 */
package com.calvizo.performance.jumbo

internal class TraceRemovalTask(private val manager: JumboPerformanceManager, private val key: String, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> manager.traces.value.remove(key)

            else -> {
                val trace = manager.getTrace("LOCATION_FETCH_METRICS")
                trace?.childTraces?.value?.remove(key)
            }
        }
    }
}
