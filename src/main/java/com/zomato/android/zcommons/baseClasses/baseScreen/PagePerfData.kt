/*
 * Bundles the memory and CPU stat histories that BaseActivity collects while a screen is active;
 * either may be null.
 */
package com.zomato.android.zcommons.baseClasses.baseScreen

import android.util.SparseArray
import com.zomato.performance.monitoring.cpu.CpuInfo
import com.zomato.performance.monitoring.memory.MemoryInfo
import kotlin.Pair

data class PagePerfData(
    val memStats: SparseArray<Pair<MemoryInfo, Long>>? = null,
    val cpuStats: SparseArray<Pair<CpuInfo, Long>>? = null
)
