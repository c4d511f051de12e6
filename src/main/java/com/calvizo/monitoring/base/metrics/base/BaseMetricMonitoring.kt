package com.calvizo.monitoring.base.metrics.base

import androidx.fragment.app.Fragment
import com.calvizo.monitoring.base.metrics.interfaces.MetricListener
import com.calvizo.monitoring.base.monitoring.BaseMonitoring
import java.io.Serializable

/**
 * C is the component type and M is the serializable metric value that listeners receive.
 */
abstract class BaseMetricMonitoring<C, M : Serializable, L : MetricListener<C, M>> :
    BaseMonitoring<L>() {

    open fun reportMetrics(fragment: Fragment, metric: M) {
        notifyListeners { listener ->
            listener.recordMetric(fragment, metric)
        }
    }

    /**
     * Starts measuring the component when it is shown; runs before any stored metric is reported.
     * Monitors that measure nothing over the component's life keep this as it is.
     */
    open fun startMonitoring(component: C) {
        // for implementation
    }

    /** Stops measuring the component when it is hidden, storing what was measured. */
    open fun stopMonitoring(component: C) {
        // for implementation
    }
}
