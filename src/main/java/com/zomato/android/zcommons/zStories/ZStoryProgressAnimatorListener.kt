/*
 * Drives story navigation when a story's progress animation stops. On Android a cancel is followed
 * by an end callback. The cancel marks the pager muted and sets the bar; the end callback then
 * chooses a move from the pager's flags: back, next, or automatic completion. Automatic completion
 * advances only when no cancel came before it. All four flags are cleared after each handled end,
 * so a tap affects only one animation.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.getListItemOrNull

class ZStoryProgressAnimatorListener(
    val storyPager: ZStoryParentFragmentWithViewPager,
    val position: Int,
    val progressView: View?,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {
        storyPager.isMuted = true
        val progressView = progressView as? ProgressBar
        // Unless the user tapped back or the page change was backward, the bar is set to 1000000;
        // otherwise it is cleared to 0.
        if (!storyPager.previousTapped && !storyPager.isFirstLoad) {
            progressView?.progress = 1000000
        } else {
            progressView?.progress = 0
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // When the host activity is gone or finishing, no navigation happens and the flags stay
        // set.
        if (storyPager.activity != null && storyPager.activity?.isFinishing != true) {
            if (storyPager.previousTapped) {
                val cIndex = storyPager.activeIndex
                // At the first story, e.g. activeIndex 0, there is nothing before it, so the
                // parent is told the timer ended with false.
                if (cIndex <= 0) {
                    storyPager.parentCallback?.onTimerEnded(false)
                } else {
                    val pos = cIndex - 1
                    storyPager.storiesPager
                        ?.setCurrentItem(pos, false)
                }
            } else {
                // Forward moves count from this listener's own position, while the bounds checks
                // use activeIndex.
                val cIndex = position
                if (storyPager.nextTapped) {
                    val listSize =
                        storyPager.piggybackDataList?.size
                            ?: 0
                    // E.g. with 5 stories and activeIndex 4, the check 4 + 1 < 5 fails, so the
                    // parent gets onTimerEnded(true) instead of a page change. An activeIndex of
                    // -1 ends the same way.
                    if (storyPager.activeIndex + 1 < listSize &&
                        storyPager.activeIndex != -1
                    ) {
                        val pos = cIndex + 1
                        storyPager.storiesPager
                            ?.setCurrentItem(pos, false)
                    } else {
                        storyPager.parentCallback?.onTimerEnded(true)
                    }
                } else {
                    val currentStory =
                        storyPager.piggybackDataList
                            ?.getListItemOrNull(storyPager.activeIndex)
                            ?.stories
                            ?.getListItemOrNull(0)
                    // AUTO_COMPLETE is tracked only for a natural end, never for an end that
                    // follows a cancel.
                    if (!storyPager.isMuted) {
                        storyPager.trackStoryTap(
                            currentStory?.storyPageData as? TrackingSource,
                            "AUTO_COMPLETE",
                        )
                    }
                    // A muted end came from a cancel, so the flag is just cleared and the pager
                    // does not advance.
                    if (storyPager.isMuted) {
                        storyPager.isMuted = false
                    } else {
                        val listSize =
                            storyPager.piggybackDataList?.size
                                ?: 0
                        if (storyPager.activeIndex + 1 < listSize &&
                            storyPager.activeIndex != -1
                        ) {
                            val pos = cIndex + 1
                            storyPager.storiesPager
                                ?.setCurrentItem(pos, false)
                        } else {
                            storyPager.parentCallback?.onTimerEnded(true)
                        }
                    }
                }
            }
            storyPager.nextTapped = false
            storyPager.previousTapped = false
            storyPager.isFirstLoad = false
            storyPager.isMuted = false
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
