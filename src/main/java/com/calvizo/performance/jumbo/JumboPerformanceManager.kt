/*
 * Records trace timing and tags by capturing time and thread name on the caller, then queueing a
 * Runnable on the inherited executor that edits the traces map or a parent's childTraces. A stop
 * or tag reaches its trace only if the task creating that trace has already run.
 */
package com.calvizo.performance.jumbo

import com.calvizo.base.utility.constants.ThreadType
import com.calvizo.performance.jumbo.base.BaseJumboPerformanceManager
import com.calvizo.performance.jumbo.models.CompositeTrace
import com.calvizo.performance.jumbo.models.base.TimedTrace

class JumboPerformanceManager : BaseJumboPerformanceManager() {

    /**
     * Keyed by trace identifier; the map is created on first access.
     */
    val traces = kotlin.lazy { HashMap<String, TimedTrace>() }

    /**
     * Entries stored by TraceTask are CompositeTrace, so the cast holds for them, and an unknown
     * key yields null.
     */
    fun getTrace(key: String): CompositeTrace? {
        return traces.value[key] as CompositeTrace?
    }

    override fun setFlavor(flavor: String) {
        // Stored in the shared attributes, which each trace copies at its start.
        super.setFlavor(flavor)
    }

    override fun recordTraceStart(traceIdentifier: String, traceName: String) {
        // Time and thread are taken here, not in the task, so they reflect the call rather than
        // when the queued task runs.
        val startTime = System.currentTimeMillis()
        val startThreadType = ThreadType.ThreadNameResolver.currentThreadName()
        executor.execute(TraceTask(traceName, startTime, startThreadType, this, traceIdentifier))
    }

    override fun recordTraceStop(traceIdentifier: String) {
        val stopTime = System.currentTimeMillis()
        val stopThreadType = ThreadType.ThreadNameResolver.currentThreadName()
        // Stop runs through TraceStopTask, which also reports the finished trace.
        executor.execute(TraceStopTask(this, traceIdentifier, stopTime, stopThreadType))
    }

    override fun setAttribute(traceIdentifier: String, key: String, value: String) {
        // Mode 1 tags a top-level trace.
        executor.execute(AttributeTask(this, traceIdentifier, key, value, 1))
    }

    override fun startTrace(subTraceIdentifier: String, key: String, value: String) {
        // Mode 0 tags a child of the APPLICATION_ON_CREATE trace, looked up by the sub-trace
        // identifier.
        executor.execute(AttributeTask(this, subTraceIdentifier, key, value, 0))
    }

    override fun recordSubTraceStart(traceIdentifier: String, subTraceName: String, subTraceIdentifier: String) {
        val startTime = System.currentTimeMillis()
        val startThreadType = ThreadType.ThreadNameResolver.currentThreadName()
        executor.execute(SubTraceStartTask(this, traceIdentifier, subTraceName, startTime, startThreadType, subTraceIdentifier))
    }

    override fun recordSubTraceStop(traceIdentifier: String, subTraceIdentifier: String) {
        val endTime = System.currentTimeMillis()
        val endThreadType = ThreadType.ThreadNameResolver.currentThreadName()
        executor.execute(TraceTask(this, traceIdentifier, subTraceIdentifier, endTime, endThreadType))
    }

    override fun stopTrace2(subTraceIdentifier: String) {
        // Mode 1 removes a child of the LOCATION_FETCH_METRICS trace, while mode 0 in cancelTrace
        // drops a whole top-level trace.
        executor.execute(TraceRemovalTask(this, subTraceIdentifier, 1))
    }

    override fun cancelTrace(traceIdentifier: String) {
        executor.execute(TraceRemovalTask(this, traceIdentifier, 0))
    }
}
