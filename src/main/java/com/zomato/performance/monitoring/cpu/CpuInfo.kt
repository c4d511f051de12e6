/*
 * Serializable snapshot of core counts, the tick rate and the relative average CPU usage.
 */
package com.zomato.performance.monitoring.cpu

import java.io.Serializable

data class CpuInfo(
        val totalNumberOfCores: Long,
        val clockSpeedInHz: Long,
        val availableNumberOfCores: Int,
        var relAvgUsagePercent: Float
) : Serializable
