/*
 * Registers the shared MemoryPressureHandler object as a memory-pressure listener, after first
 * giving it the application it should act on.
 */
package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.MemoryPressureHandler
import com.calvizo.monitoring.MonitoringRegistry

suspend fun initMonitoring(application: BaseConsumerApplication) {
    val listener = MemoryPressureHandler.also { it.application = application }
    MonitoringRegistry.memoryProvider.getPressureMonitoring().addListener(listener)
}
