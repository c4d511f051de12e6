/*
 * Forwards Timber logs to the crash provider's logger. INFO is sent as a plain message, and ERROR
 * is sent both as a message and as a recorded exception.
 */
package com.calvizo.monitoring.timber

import android.util.Log
import com.calvizo.monitoring.MonitoringRegistry
import timber.log.Timber

internal class LoggerTree : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Any other priority, such as DEBUG or WARN, is dropped.
        when (priority) {
            Log.INFO -> {
                MonitoringRegistry.crashProvider.getLogger().logMessage(
                    tag?.let { it: String -> "$it: $message"} ?: run { message }
                )
            }
            Log.ERROR -> {
                MonitoringRegistry.crashProvider.getLogger().logMessage(
                    tag?.let { it: String -> "$it: $message"} ?: run { message }
                )
                // A new Throwable wraps t as its cause, so a null t still yields a recorded
                // exception that carries the tagged message.
                MonitoringRegistry.crashProvider.getLogger().recordException(Throwable(
                    tag?.let { it: String -> "$it: $message"} ?: run { message },
                    t))
            }
        }
    }
}
