/*
 * Measures this process's CPU load by reading its /proc stat line, converting tick counters to
 * seconds and comparing each read with the one before it. readCpuInfo keeps the last two reads in
 * previousSample and currentSample, so each result depends on the call before it. startListening
 * resets all state, then passes runAsync a block that stores each non-null read in lastCpuInfo and
 * adds it to statsHistory with a timestamp. reset cancels that job and clears the shared state.
 */
package com.zomato.performance.monitoring.cpu

import android.os.Process
import android.os.SystemClock
import android.util.SparseArray
import com.zomato.performance.utils.exceptionHandler
import com.zomato.performance.utils.runAsync
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

class CpuStatsAggregator {
    private val cpuUtils = CpuUtils()
    /**
     * Holds the read before the latest one; it stays null until two reads have succeeded since
     * reset.
     */
    private var previousSample: CpuIntermediateInfo? = null
    private var currentSample: CpuIntermediateInfo? = null
    var lastCpuInfo: CpuInfo? = null
        private set
    var pollingJob: Job? = null
    /**
     * Keyed by entryCount, so keys run 0, 1, 2 in insertion order; each value pairs a sample with
     * System.currentTimeMillis().
     */
    private val statsHistory = SparseArray<Pair<CpuInfo, Long>>()
    private var entryCount = 0

    private fun readCpuInfo(): CpuInfo? {
        val totalNumberOfCores = cpuUtils.totalNumberOfCores
        val clockSpeedInHz = cpuUtils.clockSpeedInHz
        val availableNumberOfCores: Int = Runtime.getRuntime().availableProcessors()

        val keyContent: String? = try {
            // Reads only the first line; a failed read is logged and gives null, which makes the
            // method return null.
            BufferedReader(FileReader("/proc/${Process.myPid()}/stat")).use {
                it.readLine()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        var runtimeCpuInfo: CpuRuntimeInfo? = null
        if (keyContent != null) {
            val jiffyValues = keyContent.split(" ")
            // At least 22 space-separated fields are needed so that index 21, the start time,
            // exists; a shorter line gives no sample.
            if (jiffyValues.size >= 22) {
                val uTime = jiffyValues[13].toLong()
                val sTime = jiffyValues[14].toLong()
                val cuTime = jiffyValues[15].toLong()
                val csTime = jiffyValues[16].toLong()
                val startTime = jiffyValues[21].toLong()
                // User and system ticks plus the user and system ticks of waited-for children give
                // the process's total CPU ticks.
                val sumTime = uTime + sTime + cuTime + csTime
// Convert clock ticks into seconds
                val totalTimeInSec = sumTime / clockSpeedInHz
                runtimeCpuInfo = CpuRuntimeInfo(totalTimeInSec, startTime)
            }
        }
        if (runtimeCpuInfo != null) {
            val uptime = SystemClock.elapsedRealtime() / 1000
            // Seconds since boot minus the start time in seconds gives how long the process has
            // been alive.
            val processTimeInSec = uptime - runtimeCpuInfo.startTime / clockSpeedInHz
            // The window shifts before the new read is stored, so the differences below compare
            // this read with the previous one.
            previousSample = currentSample
            val currentSample = CpuIntermediateInfo(processTimeInSec, runtimeCpuInfo.cpuTimeInSec)
            this.currentSample = currentSample

            var cpuLoad = 0F
            // The first read after reset has nothing to compare with, so it reports zero load
            // instead of null.
            previousSample ?: return CpuInfo(
                    totalNumberOfCores,
                    clockSpeedInHz,
                    availableNumberOfCores,
                    relAvgUsagePercent = cpuLoad
            )
            val cpuTimeDiff = currentSample.cpuTimeInSec - previousSample!!.cpuTimeInSec
            val processTimeDiff = currentSample.processTimeInSec - previousSample!!.processTimeInSec
            // Both values are whole seconds, so reads less than a second apart can differ by zero
            // and return null; for example, CPU time 10 to 12 s over process time 100 to 104 s
            // gives 2 / 4 * 100 = 50%.
            if (processTimeDiff > 0) {
                cpuLoad = ((cpuTimeDiff.toFloat() / processTimeDiff * 100))
            } else {
//To avoid divide by zero getting Infinity, NaN
                return null;
            }
            if (cpuLoad.isInfinite() || cpuLoad.isNaN()) {
//To avoid divide by zero getting Infinity, NaN
                return null
            }
            // The load is divided by the core count, with a floor of 1 so it never divides by
            // zero; 50% on 4 cores becomes 12.5.
            return CpuInfo(
                    totalNumberOfCores,
                    clockSpeedInHz,
                    availableNumberOfCores,
                    relAvgUsagePercent = cpuLoad / max(totalNumberOfCores, 1L)
            )
        }
        return null
    }

    fun startListening(interval: Long) {
        reset()
        // Because reset runs first, history keys restart at zero and the first stored sample shows
        // zero load.
        pollingJob = runAsync(interval, true) {
            lastCpuInfo = readCpuInfo()
            if (true && lastCpuInfo != null) {
                statsHistory.put(entryCount, Pair(lastCpuInfo!!, System.currentTimeMillis()))
                entryCount++
            }
        }
    }

    /** The samples taken since polling last started, keyed from zero, each with its wall-clock time. */
    fun getStatsHistory(): SparseArray<Pair<CpuInfo, Long>> = statsHistory

    /**
     * Samples are cleared, so the next read starts a fresh comparison.
     */
    fun reset() {
        // Any earlier polling job is cancelled before the fields it writes are cleared.
        pollingJob?.cancel()
        previousSample = null
        currentSample = null
        entryCount = 0
        statsHistory.clear()
        lastCpuInfo = null
    }

    private suspend fun fetchInfo(listener: CpuStatsListener?) =
            readCpuInfo()?.let {
                withContext(Dispatchers.Main + exceptionHandler) {
                }
            }

    interface CpuStatsListener
}
