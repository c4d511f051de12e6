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

    open fun notifyMetric(fragment: Fragment?, metric: M) {
        notifyListeners { listener ->
            listener.recordMetric(fragment, metric)
        }
    }

    /**
     * A hook for subclasses that does nothing by default. It runs before any stored metric is
     * reported.
     */
    open fun onMetricShown(fragment: Fragment?) {
        // for implementation
    }

    open fun onMetricHidden(fragment: Fragment?) {
        // for implementation
    }
}
