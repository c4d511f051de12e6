package com.calvizo.performance.jumbo.models

import com.calvizo.performance.jumbo.models.base.TimedTrace

/**
 * A top-level trace with sub-traces, kept by their identifiers.
 */
class CompositeTrace(name: String, parent: TimedTrace?) : TimedTrace(name, parent) {

    /** The sub-traces by identifier; created on first use. */
    val childTraces: Lazy<HashMap<String, TimedTrace>> = lazy { HashMap() }

    /** Same map as [childTraces]. */
    val subTraces: Map<String, TimedTrace>
        get() = childTraces.value
}
