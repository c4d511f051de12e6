package com.calvizo.droiddex.utils

import com.calvizo.droiddex.constants.PerformanceLevel

/**
 * The level with the most weight among these (level, weight) votes; a weight that is not a number
 * counts 1. UNKNOWN votes are left out; on a tie the lower level wins, and no known vote gives
 * UNKNOWN.
 */
fun List<Pair<PerformanceLevel, Any?>>.getHighestFrequencyPerformanceLevel(): PerformanceLevel {
    val weights = LinkedHashMap<PerformanceLevel, Float>()
    for ((level, weight) in this) {
        if (level == PerformanceLevel.UNKNOWN) continue
        weights[level] = (weights[level] ?: 0f) + ((weight as? Number)?.toFloat() ?: 1f)
    }
    return weights.entries
        .sortedWith(compareByDescending<Map.Entry<PerformanceLevel, Float>> { it.value }.thenBy { it.key.level })
        .firstOrNull()?.key ?: PerformanceLevel.UNKNOWN
}
