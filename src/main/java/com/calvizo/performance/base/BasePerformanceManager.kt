/*
 * Checks trace calls and forwards them to subclass hooks that do the actual recording. Each public
 * start, stop and trace-attribute method returns silently when any identifier, name, key or value
 * is blank, so the hooks only see non-blank strings. The by-name variants reuse the name as the
 * identifier, so a trace started by name must be stopped with that same name. A shared concurrent
 * map holds attributes such as the flavor for subclasses to apply.
 */
package com.calvizo.performance.base

import java.util.concurrent.ConcurrentHashMap

abstract class BasePerformanceManager {

    companion object {
        const val FLAVOR = "flavor"

        /**
         * Rejects empty and whitespace-only strings, so "  " fails and "a" passes.
         */
        fun isValidValue(value: String) =
            value.isNotBlank()

        /** Whether [value] may be used as a trace attribute key or value: the same rule as values. */
        fun isValidAttribute(value: String) = isValidValue(value)
    }

    /**
     * A ConcurrentHashMap, created on first access, so threads can write and read it concurrently;
     * it also rejects null keys and values.
     */
    val attributes by lazy {
        ConcurrentHashMap<String, String>()
    }

    /**
     * Stores the flavor without the blank check used elsewhere, overwriting any earlier value.
     */
    open fun setFlavor(value: String) {
        attributes[FLAVOR] = value
    }

    // Sub trace functions
    fun startSubTraceByName(traceIdentifier: String, subTraceName: String) {
        if (!isValidValue(traceIdentifier) || !isValidValue(subTraceName)) {
            return
        }
        // The sub-trace name doubles as its identifier, so stop it by passing the same name to
        // stopSubTrace.
        recordSubTraceStart(traceIdentifier, subTraceName, subTraceName)
    }

    fun startSubTrace(traceIdentifier: String, subTraceName: String, subTraceIdentifier: String) {
        if (!isValidValue(traceIdentifier) || !isValidValue(subTraceName) || !isValidValue(subTraceIdentifier)) {
            return
        }
        recordSubTraceStart(traceIdentifier, subTraceName, subTraceIdentifier)
    }

    fun stopSubTrace(traceIdentifier: String, subTraceIdentifier: String) {
        if (!isValidValue(traceIdentifier) || !isValidValue(subTraceIdentifier)) {
            return
        }
        recordSubTraceStop(traceIdentifier, subTraceIdentifier)
    }

    // Trace Functions
    fun startTraceByName(traceName: String) {
        if (!isValidValue(traceName)) {
            return
        }
        recordTraceStart(traceName, traceName)
    }

    fun startNamedTrace(traceIdentifier: String, traceName: String) {
        if (!isValidValue(traceName) || !isValidValue(traceIdentifier)) {
            return
        }
        recordTraceStart(traceIdentifier, traceName)
    }

    fun stopTrace(traceIdentifier: String) {
        if (!isValidValue(traceIdentifier)) {
            return
        }
        recordTraceStop(traceIdentifier)
    }

    /**
     * Stops a trace started by [startTraceByName]: the name there doubles as the identifier.
     */
    fun stopTraceByName(traceName: String) {
        stopTrace(traceName)
    }

    /**
     * Each entry is checked on its own, so a blank pair is skipped while the rest are still set.
     */
    fun putAttributes(traceIdentifier: String, attrs: Map<String, String>) {
        attrs.forEach { (key, value) ->
            putAttribute(traceIdentifier, key, value)
        }
    }

    fun putAttribute(traceIdentifier: String, key: String, value: String) {
        if (!isValidValue(traceIdentifier) || !isValidValue(key) || !isValidValue(value)) {
            return
        }
        setAttribute(traceIdentifier, key, value)
    }

    // Abstract methods
    abstract fun recordTraceStart(traceIdentifier: String, traceName: String)

    abstract fun recordTraceStop(traceIdentifier: String)

    abstract fun recordSubTraceStart(
        traceIdentifier: String,
        subTraceName: String,
        subTraceIdentifier: String
    )

    abstract fun recordSubTraceStop(traceIdentifier: String, subTraceIdentifier: String)

    abstract fun setAttribute(traceIdentifier: String, key: String, value: String)

}
