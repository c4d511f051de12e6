/*
 * Reacts to pager scroll states: dragging blocks auto-transition and sets AeroBarManager.isShown,
 * and settling blocks transition too. Idle re-enables transition and reposts the controller's
 * task. While isShown stays true, no repost happens.
 */
package com.calvizo.consumerappsdk.ui.aerobar

import androidx.viewpager.widget.ViewPager

class PageChangeListener(private val controller: AeroBarController) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Records the leftmost visible page index on every scroll frame.
        AeroBarManager.pendingCount = position
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager.SCROLL_STATE_DRAGGING -> {
                controller.viewPager!!.mShouldTransit = false
                AeroBarManager.isShown = true
            }
            ViewPager.SCROLL_STATE_IDLE -> {
                controller.viewPager!!.mShouldTransit = true
                if (!AeroBarManager.isShown) {
                    controller.viewPager.run {
                        // Removing first keeps at most one pending auto-scroll task.
                        removeCallbacks(controller.autoScrollTask)
                        // auto-scroll interval in milliseconds
                        postDelayed(controller.autoScrollTask, 3500L)
                    }
                }
            }
            else -> {
                controller.viewPager!!.mShouldTransit = false
            }
        }
    }
}
