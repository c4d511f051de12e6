package com.calvizo.calvizoCommonsKit.utils.helpers

import android.os.Handler
import android.os.Looper
import kotlin.math.min

/**
 * Throttles network retries: retry n waits [delayMultiplier] × 2ⁿ ms (at most [maxDelay]) before
 * [onRetry] runs, and no more than [maxRetries] retries are made.
 */
class RetryThrottleHelper(
    val maxRetries: Int,
    val maxDelay: Long,
    val delayMultiplier: Long,
    private val onRetry: (Any?) -> Any?
) {

    private val handler = Handler(Looper.getMainLooper())
    private var retryCount = 0

    /**
     * Schedules [onRetry] with [payload] after the throttle delay; false once the retries are used up.
     */
    fun retry(payload: Any?): Boolean {
        if (retryCount >= maxRetries) return false
        val delay = min(maxDelay, delayMultiplier shl retryCount)
        retryCount++
        handler.postDelayed({ onRetry(payload) }, delay)
        return true
    }

    /**
     * Starts counting afresh, after a request went through.
     */
    fun reset() {
        retryCount = 0
        handler.removeCallbacksAndMessages(null)
    }
}
