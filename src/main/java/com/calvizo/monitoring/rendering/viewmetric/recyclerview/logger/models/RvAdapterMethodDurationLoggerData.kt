/*
 * Holds the create and bind durations recorded for one view type and turns them into percentile
 * figures. update appends to the list chosen by method type. getPercentile ranks one duration
 * within that list, and getPercentileData formats text for the 90th and 95th percentiles.
 */
package com.calvizo.monitoring.rendering.viewmetric.recyclerview.logger.models

import com.calvizo.monitoring.rendering.viewmetric.recyclerview.models.AdapterMethodType
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

data class RvAdapterMethodDurationLoggerData(
    val type: String,
    val createDurationList: CopyOnWriteArrayList<Double> = CopyOnWriteArrayList(),
    val bindDurationList: CopyOnWriteArrayList<Double> = CopyOnWriteArrayList()
) : Serializable{
    internal fun getPercentile(methodType: AdapterMethodType, duration: Double): Double {
        val durationList = when (methodType) {
            AdapterMethodType.CREATE -> createDurationList
            AdapterMethodType.BIND -> bindDurationList
        }.takeIf { it.isNotEmpty() }

        val sortedDurationList = durationList?.sorted() ?: return 0.0
        // This uses the first match in the sorted list. For example, 9.0 in [2.0, 5.0, 9.0, 9.0]
        // gives index 2, and (2 + 1) / 4 * 100 = 75.0. An empty list or an absent duration yields
        // 0.0.
        val index = sortedDurationList.indexOf(duration).takeIf { it != -1 }
        // percentile = ((index + 1) / size) * 100
        return 100 * (index?.plus(1)?.toDouble()?.div(sortedDurationList.size)
            ?: return 0.0)
    }

    internal fun getPercentileData(methodType: AdapterMethodType): String {
        val durationList = when (methodType) {
            AdapterMethodType.CREATE -> createDurationList
            AdapterMethodType.BIND -> bindDurationList
        }.takeIf { it.isNotEmpty() }

        val sortedDurationList = durationList?.sorted() ?: return "NO DATA"
        val latencyFormatter = LatencyFormatter(sortedDurationList.size.toDouble(), sortedDurationList)
        // Each value is cut to its first seven characters, and square brackets are stripped from
        // the text; an empty list returns "NO DATA" instead.
        return "90%=${latencyFormatter(90.0).take(7)} | 95%=${latencyFormatter(95.0).take(7)}"
            .replace("[", "").replace("]", "")
    }

    internal fun update(methodType: AdapterMethodType, duration: Double) {
        when (methodType) {
            AdapterMethodType.CREATE -> createDurationList
            AdapterMethodType.BIND -> bindDurationList
        }.add(duration)
    }
}
