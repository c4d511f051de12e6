package com.calvizo.monitoring.network.interfaces

/**
 * A functional interface, so a lambda taking a url and its response size in kilobytes can be used.
 */
fun interface MetricReporter {
    fun report(url: String, sizeInKB: Double)
}
