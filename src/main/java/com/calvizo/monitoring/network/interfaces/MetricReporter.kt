package com.calvizo.monitoring.network.interfaces

/**
 * A functional interface, so a lambda taking a name and a value can be used.
 */
fun interface MetricReporter {
    fun report(name: String, value: Double)
}
