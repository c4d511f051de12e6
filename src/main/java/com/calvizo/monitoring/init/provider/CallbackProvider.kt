/*
 * Implemented by the Application so MonitoringInitializer can obtain the monitoring callback.
 */
package com.calvizo.monitoring.init.provider

import com.calvizo.bistro.callbacks.monitoring.BistroMonitoringCallback

interface CallbackProvider {

    val callback: BistroMonitoringCallback

}
