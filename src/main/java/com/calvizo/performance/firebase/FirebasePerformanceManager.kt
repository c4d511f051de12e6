package com.calvizo.performance.firebase

import com.calvizo.performance.firebase.base.BaseFirebasePerformanceManager
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import java.util.concurrent.ConcurrentHashMap

internal class FirebasePerformanceManager : BaseFirebasePerformanceManager() {

    companion object {
        private const val RULE_EVALUATOR_DATA_UPDATE = "rule_evaluator_data_update"
    }

    // Running traces with the start times of their sub-traces
    val traces by lazy {
        ConcurrentHashMap<String, Pair<Trace, HashMap<String, Long>>>()
    }

    override fun setFlavor(value: String) {
        super.setFlavor(value)
        executor.execute {
            attributes[FLAVOR] = value
        }
    }

    /**
     * Sets an attribute for the firebase trace.
     *
     * @param key The identifier for actual key of Attribute to be added to the Trace.
     * @param value The value for the key of Attribute to be added to the Trace.
     */
    override fun setAttribute(traceIdentifier: String, key: String, value: String) {
        executor.execute {
            val attributesMap = traces[traceIdentifier]
            if (attributesMap != null) {
                attributesMap.first.putAttribute(key, value)
            }
        }
    }

    /**
     * Starts a new firebase trace for a particular trace name.
     *
     * @param traceIdentifier The identifier for the trace to be started.
     * @param traceName The name of the trace to be started.
     */
    override fun recordTraceStart(traceIdentifier: String, traceName: String) {
        val trace = Firebase.performance.newTrace(traceName)

        trace.start()

        // Only attributes present at start time are copied; a flavor set later is not added to
        // running traces.
        attributes.forEach { (key, value) ->
            trace.putAttribute(key, value)
        }

        // Starting again with an existing identifier replaces the entry, and the earlier trace is
        // never stopped through this map.
        traces[traceIdentifier] = Pair(trace, HashMap())
    }

    /**
     * Starts a sub-trace of a running firebase trace.
     *
     * @param traceIdentifier The identifier for the trace for which the sub-trace to be started.
     * @param subTraceName The name of the sub-trace to be started.
     * @param subTraceIdentifier The identifier for sub-trace to be started.
     */
    override fun recordSubTraceStart(
        traceIdentifier: String,
        subTraceName: String,
        subTraceIdentifier: String
    ) {
        // Timestamp is taken before queueing so time spent waiting in the executor is not counted.
        val subTraceStartTime = System.currentTimeMillis()
        executor.execute {
            // Keyed by identifier, matching the lookup in recordSubTraceStop.
            traces[traceIdentifier]?.second?.put(subTraceIdentifier, subTraceStartTime)
        }
    }

    /**
     * Stops a firebase trace running if it exists.
     *
     * @param traceIdentifier The identifier for the trace to be stopped.
     */
    override fun recordTraceStop(traceIdentifier: String) {
        // Stopped on the executor after already queued tasks. The entry is removed only while it
        // is still mapped, so a restart made in the meantime keeps its new trace.
        val entry = traces[traceIdentifier] ?: return
        executor.execute {
            traces.remove(traceIdentifier, entry)
            entry.first.stop()
        }
    }

    /**
     * Stops a sub-trace of a running firebase trace if it exists.
     *
     * @param traceIdentifier The identifier for the trace for which the sub-trace should be stopped.
     * @param subTraceIdentifier The identifier of the sub-trace to be stopped.
     */
    override fun recordSubTraceStop(traceIdentifier: String, subTraceIdentifier: String) {
        // Captured on the caller's thread so the queued task measures the real stop moment.
        val subTraceStopTime = System.currentTimeMillis()
        executor.execute {
            val firebaseTrace = traces[traceIdentifier]

            firebaseTrace?.let {
                val startTime = it.second.remove(subTraceIdentifier)
                if (startTime != null) {
                    // Metric value is the elapsed wall-clock milliseconds, e.g. start 1000 and
                    // stop 1450 gives 450.
                    it.first.putMetric(subTraceIdentifier, subTraceStopTime - startTime)
                }
            }
        }
    }

    /**
     * Starts a sub-trace of the rule evaluator data update trace.
     *
     * @param subTraceName The name of the sub-trace to be started.
     */
    override fun startFirebaseTrace(subTraceName: String) {
        if (isValidValue(RULE_EVALUATOR_DATA_UPDATE) && isValidValue(subTraceName)) {
            // Nanosecond clock, so these metrics are in nanoseconds, unlike the millisecond
            // sub-trace metrics.
            val startTime = System.nanoTime()
            executor.execute {
                traces[RULE_EVALUATOR_DATA_UPDATE]?.second?.put(subTraceName, startTime)
            }
        }
    }

    /**
     * Stops a sub-trace of the rule evaluator data update trace.
     *
     * @param subTraceName The name of the sub-trace to be stopped.
     */
    override fun stopFirebaseTrace(subTraceName: String) {
        val stopTime = System.nanoTime()
        executor.execute {
            // Does nothing if the rule evaluator trace was never started or has already stopped.
            val firebaseTrace = traces[RULE_EVALUATOR_DATA_UPDATE] ?: return@execute
            val startTime = firebaseTrace.second.remove(subTraceName) ?: return@execute
            // Example: start 2_000_000 ns and stop 5_000_000 ns records 3_000_000.
            firebaseTrace.first.putMetric(subTraceName, stopTime - startTime)
        }
    }
}
