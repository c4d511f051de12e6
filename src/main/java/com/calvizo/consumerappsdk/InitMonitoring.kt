package com.calvizo.consumerappsdk

import com.calvizo.consumerappsdk.utils.MemoryPressureHandler
import com.calvizo.monitoring.MonitoringRegistry

suspend fun initMonitoring(application: BaseConsumerApplication) {
    // The listener is initialised with the application before it is registered, so it is ready for
    // the first memory callback.
    val listener = MemoryPressureHandler.listener.also { it.init(application) }
    MonitoringRegistry.memoryProvider.monitor().addListener(listener)
}
