package com.calvizo.monitoring.base.provider.interfaces

/**
 * Callback passed to ProviderCallbacks: tells the monitoring providers the current screen and
 * whether tracking is suppressed.
 */
interface ProviderCallback {
    fun getCurrentScreenName(): String

    fun isTrackingSuppressed(): Boolean

    /** Whether the app runs as a debug build, so monitoring also logs to logcat. */
    fun isDebugMode(): Boolean
}
