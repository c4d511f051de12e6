/*
 * Holds a late-assigned monitor, which throws if read before assignment, and a separate default
 * monitor built on first access.
 */
package com.calvizo.monitoring.rendering.provider

import com.calvizo.monitoring.rendering.viewmetric.recyclerview.base.BaseRecyclerViewMetricMonitoring

class DroidLibsRenderingMonitoringProvider {

    lateinit var recyclerViewMonitoring: BaseRecyclerViewMetricMonitoring

    val monitoringLazy = lazy {
        DefaultRecyclerViewMonitoring()
    }

}
