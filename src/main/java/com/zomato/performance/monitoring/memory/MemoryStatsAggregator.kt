/*
 * Samples this process's memory into a MemoryInfo, with each figure in whole megabytes: JVM heap,
 * native heap, PSS, private dirty plus clean, and resident set size from /proc statm.
 * startListening calls reset first, so any earlier job is cancelled and the history is emptied. It
 * then passes the sampling block to runAsync. Each time that block runs, it stores the sample in
 * latestInfo and also in statsHistory, under sampleIndex and with a wall-clock timestamp.
 */
package com.zomato.performance.monitoring.memory

import android.os.Debug
import android.os.Process
import android.util.SparseArray
import com.zomato.performance.utils.runAsync
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.Job

class MemoryStatsAggregator {

    var job: Job? = null

    var sampleIndex = 0
    /**
     * Keys are consecutive sample indices starting at 0. Each value pairs a sample with
     * System.currentTimeMillis at the time it was stored.
     */
    val statsHistory = SparseArray<Pair<MemoryInfo, Long>>()

    val memoryUtils: MemoryUtils

    var latestInfo: MemoryInfo? = null

    init {
        memoryUtils = MemoryUtils()
    }

    private fun collectMemoryInfo(): MemoryInfo {
        val bytesInMegaByte = 1048576L
        // Runtime reports bytes, and integer division truncates, so 1.5 MB becomes 1.
        val maxMemory = Runtime.getRuntime().maxMemory() / bytesInMegaByte
        val totalMemory = Runtime.getRuntime().totalMemory() / bytesInMegaByte
        val freeMemory = Runtime.getRuntime().freeMemory() / bytesInMegaByte

        val nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize() / bytesInMegaByte
        val nativeHeapSize = Debug.getNativeHeapSize() / bytesInMegaByte
        val nativeFreeMemory = Debug.getNativeHeapFreeSize() / bytesInMegaByte

        val debugMemoryInfo = Debug.MemoryInfo()
        Debug.getMemoryInfo(debugMemoryInfo)
        // Debug.MemoryInfo reports kilobytes, so 204800 KB of PSS becomes 200 MB.
        val pair = Pair(
            debugMemoryInfo.totalPss / 1024L,
            (debugMemoryInfo.totalPrivateDirty + debugMemoryInfo.totalPrivateClean) / 1024L
        )
        val pssValue = pair.first
        val privateValue = pair.second

        val statmPath = "/proc/${Process.myPid()}/statm"
        var statmLine: String? = null
        try {
            // use closes the reader. On IOException, statmLine stays null and the RSS falls back
            // to 0.
            statmLine = BufferedReader(FileReader(statmPath)).use { it.readLine() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The second field of statm is the resident set size in 4 KB pages
        val rssValue = if (statmLine != null) {
            val parts = statmLine.split(" ")
            // For example, 25600 pages times 4 gives 102400 KB, which divided by 1024 gives 100
            // MB.
            if (parts.size < 2) 0L else parts[1].toInt() * 4L / 1024
        } else {
            0L
        }

        val totalMemoryThreshold = 0.0f

        val memoryInfo = MemoryInfo(
            totalMemory,
            freeMemory,
            maxMemory,
            nativeHeapAllocatedSize,
            nativeHeapSize,
            nativeFreeMemory,
            pssValue,
            privateValue,
            rssValue,
            totalMemoryThreshold.toLong()
        )
        return memoryInfo
    }

    fun startListening(initialDelay: Long) {
        reset()
        job = runAsync(initialDelay, true) {
            latestInfo = collectMemoryInfo()
            if (true) {
                val info = latestInfo!!

                val timeMs = System.currentTimeMillis()
                statsHistory.put(sampleIndex, Pair(info, timeMs))
                sampleIndex++
            }
        }
    }

    /**
     * Resetting the index together with the history keeps the keys of a new run starting at 0.
     */
    fun reset() {
        job?.cancel()
        sampleIndex = 0
        statsHistory.clear()
        latestInfo = null
    }

    interface Listener
}
