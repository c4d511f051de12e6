/*
 * Base for crash watchers, reusing BaseMonitoring's listener handling with CrashWatcherCallback as
 * the listener type.
 */
package com.calvizo.monitoring.crash.watcher.base

import com.calvizo.monitoring.base.monitoring.BaseMonitoring
import com.calvizo.monitoring.crash.watcher.interfaces.CrashWatcherCallback

abstract class BaseCrashWatcher : BaseMonitoring<CrashWatcherCallback>()
