package com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer

import android.net.Uri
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

    /**
     * Makes [uri] the key the next estimates are averaged under. True when it differs from the
     * current key (a different video starts), false when the same one plays again.
     */
    @JvmStatic
    fun setUri(uri: Uri?): Boolean {
        val key = uri?.toString() ?: ""
        if (key == currentKey) {
            return false
        }
        currentKey = key
        return true
    }
}
