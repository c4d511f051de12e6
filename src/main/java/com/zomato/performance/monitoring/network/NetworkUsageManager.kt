/*
 * Measures one uid's network traffic between points in time, using the per-uid byte counters of
 * TrafficStats. resetBaseline records the current sent and received counts and the clock time;
 * each sampleUsage returns the change since the last baseline or sample, moves the baseline to
 * now, and adds that change to totalUsage.
 */
package com.zomato.performance.monitoring.network

import android.net.TrafficStats

internal class NetworkUsageManager {

    private var lastTxBytes = 0L
    private var lastRxBytes = 0L
    private var lastTimeMillis = 0L

    /**
     * Cumulative sum of every sample's deltas; nothing in this class clears it.
     */
    val totalUsage: Usage = Usage()

    /**
     * Samples usage since the last baseline and adds it to [totalUsage].
     */
    fun sampleUsage(_uid: Int?): Usage {
        val uid = _uid ?: android.os.Process.myUid()
        val rxBytes = TrafficStats.getUidRxBytes(uid)
        val txBytes = TrafficStats.getUidTxBytes(uid)
        val timeMillis = System.currentTimeMillis()
        // If received bytes went from 1000 at the baseline to 4000 now, downloads is 3000.
        val newUsage = Usage(
            downloads = rxBytes - lastRxBytes,
            uploads = txBytes - lastTxBytes,
            timeTaken = timeMillis - lastTimeMillis
        )
        lastRxBytes = rxBytes
        lastTxBytes = txBytes
        lastTimeMillis = timeMillis
        totalUsage.downloads += newUsage.downloads
        totalUsage.uploads += newUsage.uploads
        totalUsage.timeTaken += newUsage.timeTaken
        return newUsage
    }

    /**
     * Resets internal stats so that sample usage does not takes older usage into consideration.
     */
    fun resetBaseline(_uid: Int?) {
        val uid = _uid ?: android.os.Process.myUid()
        lastTxBytes = TrafficStats.getUidTxBytes(uid)
        lastRxBytes = TrafficStats.getUidRxBytes(uid)
        lastTimeMillis = System.currentTimeMillis()
    }

}
