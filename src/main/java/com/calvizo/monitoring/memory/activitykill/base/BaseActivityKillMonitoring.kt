/*
 * Binds the shared monitoring base to ActivityKillListener, so subclasses send activity-kill and
 * kill-request callbacks.
 */
package com.calvizo.monitoring.memory.activitykill.base

import com.calvizo.monitoring.base.monitoring.BaseMonitoring
import com.calvizo.monitoring.memory.activitykill.interfaces.ActivityKillListener

abstract class BaseActivityKillMonitoring : BaseMonitoring<ActivityKillListener>()
