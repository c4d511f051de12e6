package com.calvizo.calvizoCommonsKit.ui.customviews.qdzviewpagerv2

import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.viewpager2.AutoScrollHost.AutoScrollHelper
import com.zomato.ui.lib.organisms.snippets.viewpager2.BaseViewPagerData

/**
 * Runnable posted by [BViewPager]; [mode] selects which pager action runs.
 */
class ViewPagerActionRunnable(val pager: BViewPager, val mode: Int) : Runnable {
    /**
     * Mode values choose the branch in run(); any other value falls through to the auto-scroll
     * step.
     */
    companion object {
        const val TAG = 0
        const val TAG1 = 1
        const val TAG2 = 2
    }

    /**
     * Runs the selected action; the last branch performs one auto-scroll step and reschedules or cancels it.
     */
    override fun run() {
        pager.run {
            when(mode) {
                TAG -> {
                    // Re-enables auto-scroll before running one step, since the step branch
                    // cancels when the flag is false.
                    currentData?.enableAutoScroll = true
                    autoScrollRunnable.run()
                }
                // The jump posted after an adapter swap, and the delayed auto-scroll restart.
                TAG1 -> { setInitialPosition(currentData) }
                TAG2 -> { restartAutoScrollRunnable.run() }
                else -> {
                    val shouldAutoScroll = currentData?.enableAutoScroll == true
                    // Visibility falls back to the current normalised item, so a page marked
                    // visible on its item still counts.
                    val isPageVisible = currentData?.isPageVisible == true ||
                            (currentData?.items?.let { getListItemOrNull(currentNormalisedPosition, it) } as? BaseViewPagerData)?.isPageVisible == true
                    when {
                        shouldAutoScroll && isPageVisible -> {
                            // Stop at the last page unless the pager is cyclic
                            if (
                                (currentData?.currentPosition ?: 0) + 1 == (currentData?.items?.size ?: 0) &&
                                currentData?.isCyclic != true
                            ) {
                                // Example: five items at currentPosition 4 makes 4 + 1 == 5, so a
                                // non-cyclic pager stops here without rescheduling.
                                return@run
                            }

                            if (this.shouldAutoScroll()) {
                                isAutoScrollEnabled = true
                                currentData?.apply {
                                    // Starts from the pager's live currentItem where available, so
                                    // a manual swipe is not overwritten by a stale stored
                                    // position.
                                    currentPosition = (viewPager2?.currentItem ?: currentPosition).inc()
                                    customViewPager2Methods.scrollTo(
                                        currentPosition,
                                        450L,
                                        enableSmoothScroll
                                    )
                                }
                            }

                            // The next step is scheduled whether or not this step scrolled,
                            // keeping the loop alive until a cancel condition holds; a pager with
                            // a dash progress indicator also animates the current page's dash.
                            if (dashProgressIndicator != null) {
                                startAutoScrollWithProgress(currentData?.autoScrollDuration?.toLong())
                            } else {
                                AutoScrollHelper.scheduleAutoScroll(pager, currentData?.autoScrollDuration?.toLong())
                            }
                        }
                        else -> AutoScrollHelper.cancelAutoScroll(pager)
                    }
                }
            }
        }
    }
}
