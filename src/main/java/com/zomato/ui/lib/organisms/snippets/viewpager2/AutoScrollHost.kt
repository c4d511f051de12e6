package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.os.Handler

/**
 * Interface for hosting auto-scroll behavior.
 */
interface AutoScrollHost {
    val autoScrollRunnable: Runnable
    val scrollHandler: Handler
    fun resetAutoScroll()

    /**
     * Utility helpers for auto-scroll management.
     * Use `with(host) { disableAutoScroll(autoScrollData) }` to invoke from a class implementing AutoScrollHost.
     */
    object AutoScrollHelper {
        /**
         * Disable auto-scroll. Mutates the provided AutoScrollData and resets scroll scheduling.
         */
        fun AutoScrollHost.disableAutoScroll(autoScrollData: com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollData) {
            // The flag is cleared before the reset so a reset that reschedules sees auto-scroll as
            // off.
            autoScrollData.enableAutoScroll = false
            this.resetAutoScroll()
        }

        /**
         * Cancel any pending auto-scroll callbacks using the Handler & Runnable supplied by the host.
         */
        fun AutoScrollHost.cancelAutoScroll() {
            // Passing null clears every callback and message on this handler, not just the
            // auto-scroll runnable.
            scrollHandler.removeCallbacksAndMessages(null)
            scrollHandler.removeCallbacks(autoScrollRunnable)
        }

        /**
         * Schedule (or reschedule) auto-scroll after `delayMillis` milliseconds.
         * If `delayMillis` is null or <= 0 the default delay (2500ms) is used.
         */
        fun AutoScrollHost.scheduleAutoScroll(delayMillis: Long?) {
            // Resetting first keeps at most one pending runnable when this is called repeatedly.
            resetAutoScroll()
            // A null, zero or negative delay falls back to 2500 ms, so a missing
            // autoScrollDuration still schedules a scroll instead of posting immediately.
            val delayInMillis = delayMillis.takeIf { it != null && it > 0 } ?: 2500L
            scrollHandler.postDelayed(autoScrollRunnable, delayInMillis)
        }
    }
}
