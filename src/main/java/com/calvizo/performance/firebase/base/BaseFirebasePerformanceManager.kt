package com.calvizo.performance.firebase.base

import com.calvizo.performance.base.BasePerformanceManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class BaseFirebasePerformanceManager : BasePerformanceManager() {
    /**
     * The single-thread executor runs every queued task in submission order, so a trace's start
     * always lands before its stop or attributes.
     */
    val executorLazy = kotlin.lazy { Executors.newSingleThreadExecutor() }
    val executor: ExecutorService by executorLazy

    abstract fun startFirebaseTrace(traceIdentifier: String)

    abstract fun stopFirebaseTrace(traceIdentifier: String)

    /** Starts the trace [traceName], whose name is also its identifier for [stopTrace]. */
    fun startTrace(traceName: String) = startTraceByName(traceName)

    /** Tags the running trace [traceIdentifier] with [key] = [value]. */
    fun addTraceAttribute(traceIdentifier: String, key: String, value: String) =
        putAttribute(traceIdentifier, key, value)
}
