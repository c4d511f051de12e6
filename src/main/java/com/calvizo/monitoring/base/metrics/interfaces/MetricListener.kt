/*
 * Receives reported metrics; recordMetric takes a nullable fragment and never uses the component
 * type C.
 */
package com.calvizo.monitoring.base.metrics.interfaces

import androidx.fragment.app.Fragment
import com.calvizo.monitoring.base.monitoring.interfaces.MonitoringListener
import java.io.Serializable

interface MetricListener<C, M : Serializable>: MonitoringListener {
    fun recordMetric(fragment: Fragment?, metric: M)
}
