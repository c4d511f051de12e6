/*
 * Concrete monitor that adds nothing, so adapter callbacks run untimed through the base class.
 */
package com.calvizo.monitoring.rendering.provider

import com.calvizo.monitoring.rendering.viewmetric.recyclerview.base.BaseRecyclerViewMetricMonitoring

class DefaultRecyclerViewMonitoring : BaseRecyclerViewMetricMonitoring() {


}
