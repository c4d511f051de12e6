package com.calvizo.monitoring

import com.calvizo.consumerappsdk.monitoring.DroidLibsMonitoringCallback
import com.calvizo.monitoring.crash.provider.DroidLibsCrashMonitoringProvider
import com.calvizo.monitoring.memory.provider.DroidLibsMemoryMonitoringProvider
import com.calvizo.monitoring.provider.DefaultMonitoringProvider

/**
 * Volatile fields let a provider or callback set on one thread be seen by others without locking.
 */
internal object MonitoringRegistry {
    @Volatile
    var monitoringProvider: DefaultMonitoringProvider = DefaultMonitoringProvider()

    @Volatile
    var fallbackCallback: DroidLibsMonitoringCallback? = null

    /**
     * Reads the lazy value on each access, so it follows whichever monitoringProvider is currently
     * set.
     */
    val memoryProvider: DroidLibsMemoryMonitoringProvider
        get() = monitoringProvider.memoryMonitoringProvider

    val crashProvider: DroidLibsCrashMonitoringProvider
        get() = monitoringProvider.crashMonitoringProvider

    /** The current crash provider, for callers that ask for it by getter call. */
    @JvmName("currentCrashProvider")
    fun getCrashProvider(): DroidLibsCrashMonitoringProvider = crashProvider

    /** The current monitoring provider, for callers that ask for it by getter call. */
    @JvmName("currentMonitoringProvider")
    fun getMonitoringProvider(): DefaultMonitoringProvider = monitoringProvider

    /** The crash monitor, which tracks the signed-in user for crash reports. */
    fun getTracker(): DroidLibsCrashMonitoringProvider = crashProvider

    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException.
     */
    @Volatile
    lateinit var pageInfoCallback: DroidLibsMonitoringCallback

    /** The page-info callback, for callers that ask for it by getter call. */
    @JvmName("currentPageInfoCallback")
    fun getPageInfoCallback(): DroidLibsMonitoringCallback = pageInfoCallback
}
