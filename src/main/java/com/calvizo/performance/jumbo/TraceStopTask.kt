package com.calvizo.performance.jumbo

import com.calvizo.analytics.core.CalvizoAnalytics
import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent

/**
 * Ends the top-level trace [traceKey] at [stopTime] on [stopThreadType], drops it from the
 * manager and reports it as an app metric event named after the trace, with its sub-traces that
 * have ended and its tags. An unknown trace is skipped.
 */
internal class TraceStopTask(
    private val manager: JumboPerformanceManager,
    private val traceKey: String,
    private val stopTime: Long,
    private val stopThreadType: String
) : Runnable {

    override fun run() {
        val trace = manager.traces.value.remove(traceKey) as? com.calvizo.performance.jumbo.models.CompositeTrace ?: return
        trace.end(stopTime, stopThreadType)
        val subTraces = LinkedHashMap<String, AppMetricEvent.SubTraceData>()
        for (subTrace in trace.subTraces.values) {
            if (!subTrace.isEnded) continue
            subTraces[subTrace.name] = AppMetricEvent.SubTraceData(
                subTrace.duration,
                subTrace.startThreadType.orEmpty(),
                subTrace.endThreadType.orEmpty(),
                subTrace.attributes.takeIf { it.isNotEmpty() }?.toString()
            )
        }
        val metadata = LinkedHashMap(trace.attributes)
        trace.startThreadType?.let { metadata["START_THREAD_TYPE"] = it }
        trace.endThreadType?.let { metadata["END_THREAD_TYPE"] = it }
        CalvizoAnalytics.jumbo.track {
            AppMetricEvent.create(trace.name).apply {
                duration = trace.duration.toFloat()
                this.subTraces.putAll(subTraces)
                addMetadata(metadata)
            }.build()
        }
    }
}
