package com.calvizo.droiddex.cpu

import android.content.Context
import com.calvizo.droiddex.cpu.utils.CpuDirectoryFilter
import com.calvizo.droiddex.cpu.utils.CpuInfoModel
import java.io.File

/**
 * Reads the processor: how many cores it has and the highest clock any core reaches, from the
 * kernel's cpu directories.
 */
class CpuInfo2(val context: Context) {

    /** The number of cores; the runtime's count when the cpu directories cannot be listed. */
    fun getCoreCount(): Int =
        File(CPU_DIRECTORY).listFiles(CpuDirectoryFilter())?.size?.takeIf { it > 0 }
            ?: Runtime.getRuntime().availableProcessors()

    /** The highest core clock in MHz, or CpuInfoModel.DEFAULT_VALUE when none can be read. */
    fun getCpuValue(): Int {
        val cores = File(CPU_DIRECTORY).listFiles(CpuDirectoryFilter()) ?: return CpuInfoModel.DEFAULT_VALUE
        val maxKhz = cores.mapNotNull { core ->
            runCatching {
                File(core, "cpufreq/cpuinfo_max_freq").readText().trim().toInt()
            }.getOrNull()
        }.maxOrNull() ?: return CpuInfoModel.DEFAULT_VALUE
        return maxKhz / 1000
    }

    /** Companion of [CpuInfo2], as the Java callers name it. */
    companion object CpuInfoCompanion {
        const val CPU_DIRECTORY = "/sys/devices/system/cpu/"
    }
}
