/*
 * Creates a SimpleTrace started at the given time and thread and stores it under subTraceKey in
 * the parent's children.
 */
package com.calvizo.performance.jumbo

import com.calvizo.performance.jumbo.models.SimpleTrace

internal class SubTraceStartTask(private val manager: JumboPerformanceManager, private val traceKey: String, private val subTraceName: String, private val eventTime: Long, private val threadType: String, private val subTraceKey: String) : Runnable {

    override fun run() {
        // With no parent under traceKey the sub-trace is dropped; a child with the same key is
        // replaced.
        manager.getTrace(traceKey)?.let {
                val simpleTrace = SimpleTrace(subTraceName, null)
                simpleTrace.start(eventTime, threadType)
                it.childTraces.value[subTraceKey] = simpleTrace
            }
    }
}
