package com.calvizo.base.core

/**
 * Process-wide state of the base library: whether BaseApplication has finished its onCreate, and
 * whether crash monitoring was on when it did.
 */
object BaseCore {

    @Volatile
    var isBaseApplicationCreated: Boolean = false
        private set

    @Volatile
    var isCrashMonitoringEnabled: Boolean = false
        private set

    /** Called by BaseApplication at the end of its onCreate. */
    @JvmStatic
    fun onCreateOfBaseApplicationCalled(crashMonitoringEnabled: Boolean) {
        isCrashMonitoringEnabled = crashMonitoringEnabled
        isBaseApplicationCreated = true
    }
}
