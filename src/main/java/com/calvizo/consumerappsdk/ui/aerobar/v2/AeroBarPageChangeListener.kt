/*
 * Drives the aero bar pager's auto-advance and impression tracking from ViewPager callbacks.
 * Scroll state sets the pager's mShouldTransit flag and reschedules controller.autoTransitionTask.
 * A user drag sets AeroBarManager.isDismissed, which blocks all later rescheduling.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2

import androidx.viewpager.widget.ViewPager
import com.calvizo.consumerappsdk.ui.aerobar.v2.helpers.AeroBarTracker
import timber.log.Timber

class AeroBarPageChangeListener(val controller: AeroBarPagerController) : ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {
        val viewPager = controller.viewPager
        when (state) {
            ViewPager.SCROLL_STATE_IDLE -> {
                viewPager?.mShouldTransit = !AeroBarManager.isDismissed
                if (!AeroBarManager.isDismissed) {
                    // Removing the pending task first keeps at most one auto-advance queued, so
                    // each idle event restarts the 3500 ms wait instead of stacking advances.
                    viewPager?.removeCallbacks(controller.autoTransitionTask)
                    viewPager?.postDelayed(controller.autoTransitionTask, 3500L)
                }
            }

            ViewPager.SCROLL_STATE_DRAGGING -> {
                viewPager?.mShouldTransit = false
                AeroBarManager.isDismissed = true
            }

            else -> {
                viewPager?.mShouldTransit = false
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        AeroBarManager.retryCount = position
        // A scroll reported at rest while not paused records the first item's impression once;
        // setting isTransitionPaused stops this from repeating on later settled scrolls.
        if (!controller.isTransitionPaused && (positionOffset == 0F) && (positionOffsetPixels == 0)) {
            onPageSelected(0)
            controller.isTransitionPaused = true
        }
    }

    override fun onPageSelected(position: Int) {
        try {
            // Indexing a copy behind a bounds check means an out-of-range position records
            // nothing.
            val traversalAeroBarList = ArrayList(AeroBarManager.dataStack)

            if (position in traversalAeroBarList.indices) {
                val itemData = traversalAeroBarList[position]
                AeroBarTracker.recordImpression(itemData)
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.d(e)
        }
    }
}
