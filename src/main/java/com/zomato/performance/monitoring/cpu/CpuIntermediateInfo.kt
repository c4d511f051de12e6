/*
 * Holds one sample: how long the process has been alive and the CPU time it has used, both in
 * whole seconds.
 */
package com.zomato.performance.monitoring.cpu

data class CpuIntermediateInfo(
        val processTimeInSec: Long,
        val cpuTimeInSec: Long
)
