package com.daldelia.quickdelivery.ui.screens.splitScreen.helpers

import android.os.SystemClock

/**
 * Times the user's touches on a page's content, from each touch start to its stop, for the page's
 * content analytics.
 */
class ContentAnalyticsHelper {

    private var touchStartMillis: Long? = null

    /** How long the content was held under a touch in all, in milliseconds. */
    var totalTouchMillis: Long = 0L
        private set

    /** How many touches on the content ended. */
    var touchCount: Int = 0
        private set

    fun markTouchStart() {
        touchStartMillis = SystemClock.elapsedRealtime()
    }

    fun markTouchStop() {
        val start = touchStartMillis ?: return
        totalTouchMillis += SystemClock.elapsedRealtime() - start
        touchCount++
        touchStartMillis = null
    }
}
