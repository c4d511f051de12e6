/*
 * Serializable holder for a device's CPU info, memory info and RAM figure; every field is optional
 * or zero by default.
 */
package com.zomato.performance.deviceinfo

import com.zomato.performance.monitoring.cpu.CpuInfo
import com.zomato.performance.monitoring.memory.MemoryInfo
import java.io.Serializable

data class DeviceInfo(
    var deviceCpuInfo: CpuInfo? = null,
    var deviceMemoryInfo: MemoryInfo? = null,
    var deviceRam: Long = 0L
) : Serializable
