package com.calvizo.performance.jumbo.base

import com.calvizo.performance.base.BasePerformanceManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base of the performance manager that records traces for Jumbo. All trace work runs on one
 * thread, so a trace's start always lands before its stop, sub-traces and tags.
 */
abstract class BaseJumboPerformanceManager : BasePerformanceManager() {

    private val executorLazy = lazy { Executors.newSingleThreadExecutor() }

    val executor: ExecutorService
        get() = executorLazy.value

    /** Tags the sub-trace [subTraceIdentifier] of the app start trace with [key] = [value]. */
    abstract fun startTrace(subTraceIdentifier: String, key: String, value: String)

    /**
     * Starts the sub-trace [subTraceName] of the running trace [traceIdentifier], for example the
     * WIFI step of LOCATION_FETCH_METRICS; the name is also its identifier.
     */
    fun startTrace(traceIdentifier: String, subTraceName: String) =
        startSubTraceByName(traceIdentifier, subTraceName)

    /** Tags the sub-trace [subTraceIdentifier] of the app start trace with [key] = [value]. */
    fun putSubTraceAttribute(subTraceIdentifier: String, key: String, value: String) =
        startTrace(subTraceIdentifier, key, value)

    /** Drops the sub-trace [subTraceIdentifier] of the location fetch trace. */
    abstract fun stopTrace2(subTraceIdentifier: String)

    /** Drops the trace [traceIdentifier] with its sub-traces, without reporting it. */
    abstract fun cancelTrace(traceIdentifier: String)
}
