/*
 * Callback a monitoring listener receives when an ANR watcher reports a main-thread stall.
 */
package com.calvizo.monitoring.anr.watcher.interfaces

import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener

interface AnrWatcherListener: MonitoringListener {
    fun onAnrDetected()
}
