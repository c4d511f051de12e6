package com.calvizo.monitoring.crash.provider

import com.calvizo.monitoring.crash.base.BaseFirebaseCrashMonitoring
import com.calvizo.monitoring.crash.firebase.FirebaseCrashMonitoring

class DroidLibsCrashMonitoringProvider {

    private val crashReporter by lazy {
        FirebaseCrashMonitoring()
    }

    /**
     * Only this instance is handed out by getCrashMonitoring; created on first call.
     */
    private val crashMonitoring by lazy {
        FirebaseCrashMonitoring()
    }

    fun getCrashMonitoring(): BaseFirebaseCrashMonitoring = crashMonitoring
}
