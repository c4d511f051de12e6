package com.zomato.ui.lib.organisms.snippets.viewpager2

import android.os.Handler
import androidx.viewpager2.widget.ViewPager2

/**
 * Interface for hosting auto-scroll behavior.
 */
interface AutoScrollHost {
    val autoScrollRunnable: Runnable
    val scrollHandler: Handler
    fun resetAutoScroll()

    /**
     * Disable auto-scroll. Mutates the provided AutoScrollData and resets scroll scheduling.
     */
    fun disableAutoScroll(autoScrollData: AutoScrollData) {
        // The flag is cleared before the reset so a reset that reschedules sees auto-scroll as
        // off.
        autoScrollData.enableAutoScroll = false
        resetAutoScroll()
    }

    /**
     * Cancel any pending auto-scroll callbacks using the Handler & Runnable supplied by the host.
     */
    fun cancelAutoScroll() {
        // Passing null clears every callback and message on this handler, not just the
        // auto-scroll runnable.
        scrollHandler.removeCallbacksAndMessages(null)
        scrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Stops auto-scroll for now without touching the data's flag, so it can be scheduled again.
     */
    fun stopAutoScroll() {
        cancelAutoScroll()
    }

    /**
     * Schedule (or reschedule) auto-scroll after `delayMillis` milliseconds.
     * If `delayMillis` is null or <= 0 the default delay (2500ms) is used.
     */
    fun scheduleAutoScroll(delayMillis: Long?) {
        // Resetting first keeps at most one pending runnable when this is called repeatedly.
        resetAutoScroll()
        // A null, zero or negative delay falls back to 2500 ms, so a missing
        // autoScrollDuration still schedules a scroll instead of posting immediately.
        val delayInMillis = delayMillis.takeIf { it != null && it > 0 } ?: 2500L
        scrollHandler.postDelayed(autoScrollRunnable, delayInMillis)
    }

    /**
     * Utility helpers for auto-scroll management, called with the host as the first argument.
     */
    object AutoScrollHelper {
        @JvmStatic
        fun disableAutoScroll(host: AutoScrollHost, autoScrollData: AutoScrollData) {
            host.disableAutoScroll(autoScrollData)
        }

        @JvmStatic
        fun cancelAutoScroll(host: AutoScrollHost) {
            host.cancelAutoScroll()
        }

        @JvmStatic
        fun scheduleAutoScroll(host: AutoScrollHost, delayMillis: Long?) {
            host.scheduleAutoScroll(delayMillis)
        }

        /**
         * Moves the pager one page forward. A [ZViewPagerV2] host moves through its pager methods,
         * so a host that overrides them (custom durations, looping) keeps its own way of scrolling;
         * a plain adapter stops at its last page.
         */
        @JvmStatic
        fun scrollToNextItem(host: AutoScrollHost, viewPager2: ViewPager2?) {
            val pager = viewPager2 ?: return
            val nextPosition = pager.currentItem + 1
            if (host is ZViewPagerV2) {
                host.customViewPager2Methods.scrollTo(nextPosition, null, true)
            } else {
                pager.setCurrentItem(nextPosition, true)
            }
        }
    }

    companion object {
        /**
         * Turns auto-scroll off for [host]; the data's flag is cleared too when it is given.
         */
        @JvmStatic
        fun disableAutoScroll(host: AutoScrollHost, autoScrollData: AutoScrollData? = null) {
            if (autoScrollData != null) {
                host.disableAutoScroll(autoScrollData)
            } else {
                host.resetAutoScroll()
            }
        }

        @JvmStatic
        fun stopAutoScroll(host: AutoScrollHost) {
            host.stopAutoScroll()
        }

        @JvmStatic
        fun scheduleAutoScroll(host: AutoScrollHost, delayMillis: Long?) {
            host.scheduleAutoScroll(delayMillis)
        }

        @JvmStatic
        fun cancelAutoScroll(host: AutoScrollHost) {
            host.cancelAutoScroll()
        }
    }
}
