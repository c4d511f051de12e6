/*
 * Listener that crash watchers notify when an uncaught crash is detected.
 */
package com.calvizo.monitoring.crash.watcher.interfaces

import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener

interface CrashWatcherCallback : MonitoringListener {

    fun onCrash()

}
