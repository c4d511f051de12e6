package com.zomato.performance.monitoring.cpu

import android.system.Os
import android.system.OsConstants
import java.io.File

/**
 * Facts about the device's processor that CPU sampling needs: how many cores it has and how many
 * clock ticks make a second (the unit of the jiffy counts in /proc/<pid>/stat).
 */
class CpuUtils {

    /**
     * Cores present on the device (cpu0, cpu1, ... under /sys/devices/system/cpu), falling back to
     * the processors available to the runtime when that folder can't be read.
     */
    val totalNumberOfCores: Long by lazy {
        val cores = File("/sys/devices/system/cpu").listFiles { file ->
            file.name.matches(Regex("cpu\\d+"))
        }?.size ?: 0
        if (cores > 0) cores.toLong() else Runtime.getRuntime().availableProcessors().toLong()
    }

    /**
     * Clock ticks per second (_SC_CLK_TCK), never below one so that divisions by it are safe.
     */
    val clockSpeedInHz: Long by lazy {
        Os.sysconf(OsConstants._SC_CLK_TCK).coerceAtLeast(1L)
    }
}
