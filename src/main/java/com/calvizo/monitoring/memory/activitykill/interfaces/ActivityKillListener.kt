package com.calvizo.monitoring.memory.activitykill.interfaces

import android.app.Activity
import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener

interface ActivityKillListener : MonitoringListener {
    /**
     * Callback raised when an activity kill is requested; takes no arguments.
     */
    fun onKillRequested()

    /**
     * Raised when [activity] was destroyed for low memory while it was not the top of the stack;
     * [activeInstanceStackCount] is the activity stack's size at that moment.
     */
    fun onActivityKilled(activity: Activity, activeInstanceStackCount: Int)
}
