/*
 * Runs action only while clicks stay under maxClicks or the time since the last accepted click
 * reaches a backoff delay. That delay is baseDelayMs times backoffFactor raised to the
 * accepted-click count, capped at maxDelayMs; the count never resets.
 */
package com.calvizo.calvizoCommonsKit.utils.helpers

import android.view.View
import kotlin.math.min
import kotlin.math.pow

class ThrottledClickListener(
    private val backoffFactor: Float = 2f,
    private val maxClicks: Int = 0,
    private val maxDelayMs: Long = 10_000L,
    private val baseDelayMs: Long = 1_000L,
    private var action: (View) -> Unit
) : View.OnClickListener {

    private var clickCount = 0f
    private var lastClickTime = 0L

    private var clickKey: String? = null

    companion object ThrottledClickListenerCompanion  {
        private val clickStates = HashMap<String, Pair<Float, Long>>() // Tracks clicks per component
    }

    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        val delta = current - lastClickTime

        // Check click count & backoff
        if (maxClicks > clickCount ||
            delta >= min((backoffFactor.pow(clickCount) * baseDelayMs).toLong(), maxDelayMs)) {

            // With the defaults, the next click after the first needs 2000 ms, then 4000, then
            // 8000, then 10000 from then on; rejected clicks change nothing.
            clickCount++
            lastClickTime = System.currentTimeMillis()

            clickKey?.let {
                clickStates[it] = Pair(clickCount, lastClickTime)
            }
            action(v)
        }
    }
}
