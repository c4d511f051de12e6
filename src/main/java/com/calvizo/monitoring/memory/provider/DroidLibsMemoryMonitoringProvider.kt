/*
 * Holds memory monitors behind lazy properties and hands out the pressure monitor, creating it on
 * the first request and returning the same instance after that. Creating it does not start
 * monitoring; that happens only when init(application) is called on it.
 */
package com.calvizo.monitoring.memory.provider

import com.calvizo.monitoring.memory.activitykill.DroidLibsActivityKillMonitoring
import com.calvizo.monitoring.memory.consumption.DroidLibsMemoryConsumptionMonitoring
import com.calvizo.monitoring.memory.pressure.DroidLibsMemoryPressureMonitoring
import com.calvizo.monitoring.memory.pressure.base.BaseMemoryPressureMonitoring
import java.util.concurrent.Executors

class DroidLibsMemoryMonitoringProvider {

    private val executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Renames this property's JVM getter so it does not clash with getPressureMonitoring() below.
     */
    @get:JvmName("getPressureMonitoringLazy")
    private val pressureMonitoring : BaseMemoryPressureMonitoring by lazy {
        DroidLibsMemoryPressureMonitoring()
    }

    private val activityKillMonitoring by lazy {
        DroidLibsActivityKillMonitoring()
    }

    private val consumptionMonitoring by lazy {
        DroidLibsMemoryConsumptionMonitoring()
    }

    fun getPressureMonitoring() : BaseMemoryPressureMonitoring {
        return pressureMonitoring
    }
}
