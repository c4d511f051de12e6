/*
 * Grades the device in CPU, memory, free storage, network link and battery, turning each reading
 * into a PerformanceLevel through fixed thresholds. Each grade is published in a MutableLiveData
 * keyed by the class's integer value. Work passes through measure, which maps a class value to its
 * measureX method and turns any exception into a logged UNKNOWN. Each measureX reads one Android
 * system source, picks a level and logs its inputs with the result.
 */
package com.calvizo.droiddex.factory.factory

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs
import androidx.lifecycle.MutableLiveData
import com.calvizo.droiddex.DroidexLogHolder
import com.calvizo.droiddex.constants.PerformanceClass
import com.calvizo.droiddex.constants.PerformanceLevel
import com.calvizo.droiddex.cpu.CpuInfo2
import com.calvizo.droiddex.cpu.utils.CpuInfoModel
import java.util.concurrent.Executors

/**
 * Measures each performance class of the device and keeps the level it found in a LiveData per
 * class. The first measurement starts at construction on a background thread; [refresh] measures
 * again (network and battery change while the app runs).
 */
class DroidexFactory(private val application: Application, val isDebugMode: Boolean) {

    /**
     * One thread runs every pass in the order it was queued, so two refreshes never measure at
     * once.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Built once from PerformanceClass.entries; a value outside them has no entry, so getLiveData
     * throws for it.
     */
    private val liveData: Map<Int, MutableLiveData<PerformanceLevel>> =
        PerformanceClass.entries.associate { it.value to MutableLiveData<PerformanceLevel>() }

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so this must
        // stay below executor and liveData or it would touch them before they exist.
        refresh()
    }

    /** The LiveData of [performanceClass]; empty until the first measurement ends. */
    fun getLiveData(performanceClass: Int): MutableLiveData<PerformanceLevel> =
        liveData[performanceClass] ?: throw IllegalArgumentException("Unknown performance class $performanceClass")

    /** The level of [performanceClass], measured now if it has not been yet. */
    fun getPerformanceLevel(performanceClass: Int): PerformanceLevel =
        getLiveData(performanceClass).value ?: measure(performanceClass)

    /** Measures every class again on the background thread and posts the levels. */
    fun refresh() {
        executor.execute {
            for (performanceClass in PerformanceClass.entries) {
                // postValue is used because this runs off the main thread; the value lands on the
                // main thread later, so getPerformanceLevel may still see null and measure on its
                // caller's thread.
                getLiveData(performanceClass.value).postValue(measure(performanceClass.value))
            }
        }
    }

    /** A failing measurement is logged and gives UNKNOWN. */
    private fun measure(performanceClass: Int): PerformanceLevel =
        runCatching {
            // A class value with no branch here gives UNKNOWN without measuring.
            when (performanceClass) {
                PerformanceClass.CPU_VALUE -> measureCpu()
                PerformanceClass.MEMORY_VALUE -> measureMemory()
                PerformanceClass.STORAGE_VALUE -> measureStorage()
                PerformanceClass.NETWORK_VALUE -> measureNetwork()
                PerformanceClass.BATTERY_VALUE -> measureBattery()
                else -> PerformanceLevel.UNKNOWN
            }
        }.getOrElse {
            // runCatching catches any Throwable, so a failing system call or cast ends here rather
            // than stopping the pass for the remaining classes.
            DroidexLogHolder.logger.logException(it)
            PerformanceLevel.UNKNOWN
        }

    private fun measureCpu(): PerformanceLevel {
        val cpuInfo = CpuInfo2(application)
        val cores = cpuInfo.getCoreCount()
        val maxFrequency = cpuInfo.getCpuValue()
        val level = when {
            // With no readable frequency only the core count decides, and it tops out at HIGH: 8
            // cores give HIGH, 4 to 7 AVERAGE.
            maxFrequency == CpuInfoModel.DEFAULT_VALUE -> when {
                cores >= 8 -> PerformanceLevel.HIGH
                cores >= 4 -> PerformanceLevel.AVERAGE
                else -> PerformanceLevel.LOW
            }
            // Both limits must hold: 8 cores at 2000 MHz miss this branch but give HIGH below, and
            // 8 cores at 1800 MHz give AVERAGE.
            cores >= 8 && maxFrequency >= 2400 -> PerformanceLevel.EXCELLENT
            cores >= 6 && maxFrequency >= 2000 -> PerformanceLevel.HIGH
            cores >= 4 && maxFrequency >= 1600 -> PerformanceLevel.AVERAGE
            else -> PerformanceLevel.LOW
        }
        DroidexLogHolder.logger.d("cores" to cores, "max_frequency_mhz" to maxFrequency, level = level)
        return level
    }

    private fun measureMemory(): PerformanceLevel {
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo().also { activityManager.getMemoryInfo(it) }
        // Integer division floors the size: 7.8 GB of RAM counts as 7 and gets HIGH, not
        // EXCELLENT.
        val totalGb = memoryInfo.totalMem / BYTES_IN_GB
        val level = when {
            // A low-memory state or a low-RAM device gives LOW whatever the total size.
            memoryInfo.lowMemory || activityManager.isLowRamDevice -> PerformanceLevel.LOW
            totalGb >= 8 -> PerformanceLevel.EXCELLENT
            totalGb >= 6 -> PerformanceLevel.HIGH
            totalGb >= 4 -> PerformanceLevel.AVERAGE
            else -> PerformanceLevel.LOW
        }
        DroidexLogHolder.logger.d("total_memory_gb" to totalGb, "low_memory" to memoryInfo.lowMemory, level = level)
        return level
    }

    private fun measureStorage(): PerformanceLevel {
        val stat = StatFs(Environment.getDataDirectory().path)
        // Floored like memory, so 15.9 GB free counts as 15 and gets AVERAGE.
        val availableGb = stat.availableBytes / BYTES_IN_GB
        val level = when {
            availableGb >= 32 -> PerformanceLevel.EXCELLENT
            availableGb >= 16 -> PerformanceLevel.HIGH
            availableGb >= 4 -> PerformanceLevel.AVERAGE
            else -> PerformanceLevel.LOW
        }
        DroidexLogHolder.logger.d("available_storage_gb" to availableGb, level = level)
        return level
    }

    private fun measureNetwork(): PerformanceLevel {
        val connectivityManager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?: return PerformanceLevel.UNKNOWN
        val bandwidthKbps = capabilities.linkDownstreamBandwidthKbps
        val level = when {
            // Without internet capability the level is LOW whatever the bandwidth; otherwise 12000
            // kbps, for example, gives HIGH.
            !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> PerformanceLevel.LOW
            bandwidthKbps >= 50_000 -> PerformanceLevel.EXCELLENT
            bandwidthKbps >= 10_000 -> PerformanceLevel.HIGH
            bandwidthKbps >= 2_000 -> PerformanceLevel.AVERAGE
            else -> PerformanceLevel.LOW
        }
        DroidexLogHolder.logger.d("downstream_kbps" to bandwidthKbps, level = level)
        return level
    }

    private fun measureBattery(): PerformanceLevel {
        // A null receiver only returns the last sticky battery broadcast; nothing stays
        // registered.
        val status = application.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return PerformanceLevel.UNKNOWN
        val levelRaw = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Guards the division below against a zero or missing scale.
        if (levelRaw < 0 || scale <= 0) return PerformanceLevel.UNKNOWN
        // For example level 45 on scale 60 gives 4500 / 60 = 75 percent, which is HIGH.
        val percent = levelRaw * 100 / scale
        // Any plugged source counts as charging, which gives EXCELLENT at any percent.
        val charging = status.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0
        val level = when {
            charging || percent >= 80 -> PerformanceLevel.EXCELLENT
            percent >= 50 -> PerformanceLevel.HIGH
            percent >= 20 -> PerformanceLevel.AVERAGE
            else -> PerformanceLevel.LOW
        }
        DroidexLogHolder.logger.d("battery_percent" to percent, "charging" to charging, level = level)
        return level
    }

    private companion object {
        /**
         * A binary gigabyte (2^30 bytes); as a Long, the byte divisions above stay in Long
         * arithmetic.
         */
        const val BYTES_IN_GB = 1024L * 1024L * 1024L
    }
}
