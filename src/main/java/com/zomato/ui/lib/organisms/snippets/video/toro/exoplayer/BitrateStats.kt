package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import java.util.HashMap

// Running average of bitrate estimates, kept per key.
object BitrateStats {
    /**
     * Shared mutable state with no locking; every meter instance writes into the same map and
     * counter.
     */
    @JvmField
    val bitratesByKey = HashMap<String, Long>()

    @JvmField
    var currentKey = ""

    /**
     * One counter for all keys, so switching currentKey does not restart the average.
     */
    @JvmField
    var sampleCount = 0L
}
