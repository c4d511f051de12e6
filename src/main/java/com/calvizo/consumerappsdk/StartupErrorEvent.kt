/*
 * When invoked, builds an APP_STARTUP_ERROR analytics event holding the failing step's name, the
 * error message and the full stack trace.
 */
package com.calvizo.consumerappsdk

import com.calvizo.analytics.core.jumbo.tables.error.AppErrorEvent

class StartupErrorEvent(val step: String, val error: Throwable) : Function0<AppErrorEvent> {
    override fun invoke() = AppErrorEvent.newBuilder("APP_STARTUP_ERROR").apply {
        errorType = step
        errorMessage = error.message
        errorContext = error.stackTraceToString()
    }.build()
}
