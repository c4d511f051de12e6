/*
 * Ignores clicks that arrive within intervalMillis of the last accepted one, and forwards accepted
 * clicks to onThrottledClick.
 */
package com.zomato.ui.atomiclib.utils

import android.os.SystemClock
import android.view.View

abstract class ThrottledClickListener(
    private val intervalMillis: Long
) : View.OnClickListener {

    companion object {
        /**
         * This value is shared through the companion, so every instance throttles against the same
         * last click; -1 means no click has been accepted yet.
         */
        private var lastClickTime: Long = -1L
    }

    final override fun onClick(clickedView: View) {
        val now = SystemClock.uptimeMillis()
        if (lastClickTime == -1L || now - lastClickTime > intervalMillis) {
            lastClickTime = now
            onThrottledClick(clickedView)
        }
    }

    abstract fun onThrottledClick(v: View)
}
