/*
 * Monitoring base whose listeners are AnrWatcherListener instances, told about detected stalls.
 */
package com.calvizo.monitoring.anr.watcher.base

import com.calvizo.monitoring.anr.watcher.interfaces.AnrWatcherListener
import com.calvizo.monitoring.base.monitoring.BaseMonitoring

abstract class BaseAnrWatcher : BaseMonitoring<AnrWatcherListener>()
