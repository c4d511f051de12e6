/*
 * Holds an ANR watcher that is created only when its value is first read.
 */
package com.calvizo.monitoring.anr.provider

import com.calvizo.monitoring.anr.watcher.DroidLibsAnrWatcher
import com.calvizo.monitoring.anr.watcher.base.BaseAnrWatcher

class DroidLibsAnrMonitoringProvider {
    val anrWatcher : Lazy<BaseAnrWatcher> = lazy { DroidLibsAnrWatcher() }
}
