/*
 * Serializable holder of the process's CPU seconds and its start time, still in ticks.
 */
package com.zomato.performance.monitoring.cpu

import java.io.Serializable

data class CpuRuntimeInfo(
        val cpuTimeInSec: Long,
        val startTime: Long
) : Serializable
