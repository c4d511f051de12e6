package com.calvizo.consumerappsdk

/**
 * Runs a synchronous startup step inside a performance sub-trace of the application trace, named
 * by traceName. Unlike initStep, a failure is not caught here: it reaches the caller, and the
 * sub-trace is still ended.
 */
internal inline fun BaseConsumerApplication.perf(traceName: String, block: () -> Unit) {
    startPerformanceTrace(traceName)
    try {
        block()
    } finally {
        endPerformanceTrace(traceName)
    }
}
