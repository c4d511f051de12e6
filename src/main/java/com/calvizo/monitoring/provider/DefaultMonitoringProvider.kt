package com.calvizo.monitoring.provider

import android.app.Application
import com.calvizo.consumerappsdk.monitoring.DroidLibsMonitoringCallback
import com.calvizo.monitoring.anr.provider.DroidLibsAnrMonitoringProvider
import com.calvizo.monitoring.crash.provider.DroidLibsCrashMonitoringProvider
import com.calvizo.monitoring.memory.provider.DroidLibsMemoryMonitoringProvider
import com.calvizo.monitoring.network.provider.DroidLibsNetworkMonitoringProvider
import com.calvizo.monitoring.rendering.provider.DroidLibsRenderingMonitoringProvider

/**
 * Each monitor is created on first use.
 */
class DefaultMonitoringProvider {
    val anrMonitoringProvider by lazy { DroidLibsAnrMonitoringProvider() }
    val crashMonitoringProvider by lazy { DroidLibsCrashMonitoringProvider() }
    val memoryMonitoringProvider by lazy { DroidLibsMemoryMonitoringProvider() }
    val renderingMonitoringProvider by lazy { DroidLibsRenderingMonitoringProvider() }
    val networkMonitoringProvider by lazy { DroidLibsNetworkMonitoringProvider() }

    /** The crash monitor, under the shorter name the sign-in code uses. */
    val crashProvider: DroidLibsCrashMonitoringProvider
        get() = crashMonitoringProvider

    /** The crash monitor, for callers that ask for it by getter call. */
    @JvmName("currentCrashProvider")
    fun getCrashProvider(): DroidLibsCrashMonitoringProvider = crashMonitoringProvider

    /**
     * Starts the monitors that watch the running app, once its first activity exists: memory
     * pressure, with [callback] answering for the current page.
     */
    fun init(application: Application, callback: DroidLibsMonitoringCallback) {
        memoryMonitoringProvider.getPressureMonitoring().init(application)
    }
}
