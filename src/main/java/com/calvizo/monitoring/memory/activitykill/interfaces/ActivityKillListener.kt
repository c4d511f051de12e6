package com.calvizo.monitoring.memory.activitykill.interfaces

import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener

interface ActivityKillListener : MonitoringListener {
    /**
     * Callback raised when an activity kill is requested; takes no arguments.
     */
    fun onKillRequested()
}
