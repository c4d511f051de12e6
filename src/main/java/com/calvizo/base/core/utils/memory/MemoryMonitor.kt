/*
 * Tracks a low-memory flag with hysteresis over the used-memory percentage.
 */
package com.calvizo.base.core.utils.memory

import com.calvizo.devicedetails.DeviceDetails

object MemoryMonitor {

    const val LOW_THRESHOLD = 10f
    const val HIGH_THRESHOLD = 25f

    var lowMemory = false

    /**
     * Each read updates the flag. A value below 10 turns it on, a value above 25 turns it off, and
     * anything in between keeps it. For example, 8 gives true, then 20 stays true, then 30 gives
     * false.
     */
    val isLowMemory: Boolean
        get() {
            val usedMem = DeviceDetails.getUsedMemoryPercent()

            if (lowMemory && usedMem > HIGH_THRESHOLD)
                lowMemory = false
            else if (usedMem < LOW_THRESHOLD && !lowMemory)
                lowMemory = true

            return lowMemory
        }

}
