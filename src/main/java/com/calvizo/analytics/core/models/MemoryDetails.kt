/*
 * Carries remaining memory as a percentage and the maximum memory in megabytes; toEventMap always
 * writes both keys.
 */
package com.calvizo.analytics.core.models

import java.io.Serializable

data class MemoryDetails(
    val remainingMemoryPercentage: Float,
    val maxMemoryInMbs: Int
) : Serializable {
    fun toEventMap(): Map<String, Any> {
        return buildMap {
            put("remaining_memory_in_percentage", remainingMemoryPercentage)
            put("max_memory_in_mbs", maxMemoryInMbs)
        }
    }
}
