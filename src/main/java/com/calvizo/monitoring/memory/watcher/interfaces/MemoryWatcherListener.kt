/*
 * Monitoring listener that also receives a callback on memory events.
 */
package com.calvizo.monitoring.memory.watcher.interfaces

import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener

interface MemoryWatcherListener : MonitoringListener {
    fun onMemoryEvent()
}
