package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View
import java.util.AbstractMap
import java.util.WeakHashMap
import kotlin.math.abs

/**
 * Debounced on click listener. A non-positive interval falls back to 100ms.
 *
 * @param intervalMillis the minimum interval for continuous clicks in milliseconds
 */
abstract class DebouncedOnClickListener(intervalMillis: Long = 300L) :
    View.OnClickListener {
    /**
     * Any non-positive interval, e.g. 0 or -5, becomes 100ms; the default of 300ms is kept as
     * given.
     */
    private val intervalMillis: Long = if (intervalMillis <= 0L) DEFAULT_INTERVAL_MILLIS else intervalMillis
    /**
     * Weak keys let clicked views be collected without being removed here.
     */
    private var clickTimes: AbstractMap<View, Long>? = WeakHashMap()

    /**
     * Called on a view when the minimum interval since its previous click has elapsed.
     *
     * @param clickedView the view the user is currently clicking.
     */
    abstract fun onDebouncedClick(clickedView: View)

    override fun onClick(clickedView: View) {
        val lastClickTime = clickTimes?.get(clickedView)
        val currentTime = SystemClock.uptimeMillis()

        // The time is recorded even for suppressed clicks, so rapid tapping keeps extending the
        // quiet period.
        clickTimes?.put(clickedView, currentTime)

        // A first click always passes; with 300ms, clicks at 0 and 250 fire once, but 0 and 301
        // fire twice.
        if (lastClickTime == null || abs(currentTime - lastClickTime) > intervalMillis) {
            onDebouncedClick(clickedView)
        }
    }

    companion object {
        const val DEFAULT_INTERVAL_MILLIS = 100L
    }
}
