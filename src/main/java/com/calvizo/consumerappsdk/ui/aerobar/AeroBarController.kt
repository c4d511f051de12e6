/*
 * Auto-advances the pager on each run of AutoScrollTask, wrapping from the last page back to the
 * first. PageChangeListener posts the task after each scroll settles, so smooth scrolls it starts
 * keep the cycle going. The pager's flags and AeroBarManager.isShown can block a move.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import android.view.View
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.ui.aerobar.common.AutoTransitionViewPager
import com.calvizo.consumerappsdk.ui.aerobar.common.indicator.CircleIndicator

class AeroBarController(private val root: View, private val listener: AeroBarListener? = null) {

    val viewPager: AutoTransitionViewPager? =
        root.findViewById<View>(R.id.viewpager_aerobar) as AutoTransitionViewPager
    private val indicator: CircleIndicator = root.findViewById(R.id.indicator_aerobar)
    val autoScrollTask = AutoScrollTask()

    /**
     * Moves only when mShouldTransit is true, mStopTransition is false and AeroBarManager.isShown
     * is false; otherwise the call does nothing.
     */
    private fun scrollToPage(pageNumber: Int) {
        viewPager!!.run {
            if (mShouldTransit && !mStopTransition) {
                if (!AeroBarManager.isShown) {
                    setCurrentItem(pageNumber, true)
                }
            }
        }
    }

    inner class AutoScrollTask : Runnable {

        override fun run() {
            viewPager?.run {
                val currentItem = currentItem
                // With 3 pages, item 0 or 1 moves forward and item 2 wraps to 0; with 1 page
                // neither branch matches, so nothing scrolls.
                when {
                    currentItem != pageCount - 1 -> {
                        scrollToPage(currentItem + 1)
                    }
                    currentItem == pageCount - 1 && pageCount != 1 -> {
                        scrollToPage(0)
                    }
                }
            }
        }

        /**
         * Reads the adapter's count live on each call, and is 0 when no adapter is set.
         */
        val pageCount: Int get() = if (viewPager!!.adapter != null) viewPager.run {
            adapter!!.count
        } else 0

    }
}
