/*
 * Ties the shared monitoring base to MemoryWatcherListener, so memory watchers notify listeners of
 * that type.
 */
package com.calvizo.monitoring.memory.watcher.base

import com.calvizo.monitoring.base.monitoring.BaseMonitoring
import com.calvizo.monitoring.memory.watcher.interfaces.MemoryWatcherListener

abstract class BaseMemoryWatcher: BaseMonitoring<MemoryWatcherListener>()
