/*
 * Callback contract for memory pressure: implementations get one call per report, with the level
 * as LOW, MEDIUM or HIGH.
 */
package com.calvizo.monitoring.memory.pressure.interfaces

import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener
import com.calvizo.monitoring.memory.pressure.level.MemoryPressureLevel

interface MemoryPressureListener : MonitoringListener {
    fun onMemoryPressureDetected(@MemoryPressureLevel level: Int)
}
