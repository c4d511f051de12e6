/*
 * Holds one fragment's baseline heap percentage, plus the net and peak rise measured from it.
 */
package com.calvizo.monitoring.memory.consumption.models

import java.io.Serializable

data class MemoryConsumption(
    val startPercentage: Float,
    var consumptionPercentage: Float = 0f,
    var peakConsumptionPercentage: Float = 0f,
) : Serializable {
    companion object
}
