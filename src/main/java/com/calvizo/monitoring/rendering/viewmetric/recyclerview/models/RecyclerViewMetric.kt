/*
 * Keeps per-key running averages of adapter create and bind durations, with one concurrent map per
 * AdapterMethodType. update picks the map, reads the previous average and sample count for the
 * key, and stores a fresh millisecond Gauge in their place.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.models

import com.calvizo.analytics.core.jumbo.tables.metrics.AppMetricEvent
import java.io.Serializable
import java.util.concurrent.ConcurrentHashMap

data class RecyclerViewMetric(
        val createGaugeData: ConcurrentHashMap<String, AppMetricEvent.Gauge> = ConcurrentHashMap(),
        val bindGaugeData: ConcurrentHashMap<String, AppMetricEvent.Gauge> = ConcurrentHashMap()
) : Serializable {

    /**
     * Folds [duration] into the running average for [key]; the gauge metadata holds the sample count.
     */
    internal fun update(key: String, duration: Double, methodType: AdapterMethodType) {
        val map: ConcurrentHashMap<String, AppMetricEvent.Gauge> =
                if (methodType == AdapterMethodType.CREATE) createGaugeData else bindGaugeData
        // Locking the map makes the read-modify-write atomic; the concurrent map alone would let
        // two simultaneous updates lose a sample.
        synchronized(map) {
            var countOldValue = 0
            if (map.containsKey(key)) {
                map[key]?.metadata?.let { countOldValue = it.toInt() }
            }
            ++countOldValue
            val gauge = map[key]
            var currentAverageDuration = gauge?.value?.toDouble() ?: 0.0
            // Incremental mean: with an average of 10.0 over 2 samples and a new duration of 16.0,
            // the count becomes 3 and the average 10 + 6/3 = 12.0.
            currentAverageDuration += (duration - currentAverageDuration) / countOldValue
            map[key] = AppMetricEvent.Gauge(
                    value = currentAverageDuration,
                    unit = "ms",
                    metadata = countOldValue.toString()
            )
        }
    }
}
