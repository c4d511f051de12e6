/*
 * Distinguishes the two adapter callbacks whose timings RecyclerViewMetric averages separately.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.models

enum class AdapterMethodType {
    CREATE,
    BIND
}
