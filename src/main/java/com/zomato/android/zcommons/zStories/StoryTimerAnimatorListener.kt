/*
 * Decides what happens when the timer animation on one story page's progress bar stops.
 * ZStoryFragmentType1.showStory attaches a new instance to every timer it starts. On cancel, the
 * bar is set to empty or full. On end, the fragment's wasPaused, movingForward and movingBackward
 * flags decide among three outcomes: hold the page, step to the next or previous page, or finish
 * the story. A step changes the fragment's currentIndex, fetches that page on the IO dispatcher,
 * then calls showStory on Main. Finishing marks the story watched, refreshes it by id and reports
 * through onTimerEnded.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar

import com.zomato.android.zcommons.zStories.data.ZStoryType1Data
import com.zomato.ui.atomiclib.utils.getListItemOrNull

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoryTimerAnimatorListener(
    private val fragment: ZStoryFragmentType1,
    private val progressBarView: View?
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    /**
     * Android calls this before onAnimationEnd when cancel() is used. A pause or a left tap
     * empties the bar so the page can restart from zero. Any other cancel, such as a right tap,
     * fills it to 1000000, the same end value showStory animates to.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (fragment.wasPaused || fragment.movingBackward) {
            (progressBarView as? ProgressBar)?.progress = 0
        } else {
            (progressBarView as? ProgressBar)?.progress = 1000000
        }
    }

    override fun onAnimationStart(animation: Animator) = Unit

    @Suppress("LongMethod")
    override fun onAnimationEnd(animation: Animator) {
        // Once the host activity is gone or finishing, nothing further runs: no page step and no
        // parent callback.
        if (fragment.activity == null) return
        if (fragment.activity?.isFinishing == true) return

        // A cancel from onStoryStarted sets wasPaused. The flag is consumed here and the page
        // stays put. The test holds whenever at least one direction flag is false, so only
        // wasPaused with both flags set falls through.
        if (fragment.wasPaused && (
                !fragment.movingForward ||
                    !fragment.movingBackward
                )
        ) {
            fragment.wasPaused = false
            return
        }
        if (fragment.movingForward) {
            fragment.movingForward = true
            if (fragment.currentIndex != -1) {
                // Example with 3 stories: at index 1, 2 < 3, so the index becomes 2 and page 2
                // gets a new timer. At index 2, 3 < 3 fails and the story finishes below.
                if ((fragment.currentIndex + 1) < (fragment.piggybackData?.stories?.size ?: 0)) {
                    fragment.currentIndex++
                    if (fragment.context == null) return
                    val coroutineScope = fragment.coroutineScope
                    // The fetch and redraw live in the fragment's scope, so onDestroy cancels
                    // them. parentStoryId is unwrapped with !!, so a null id throws inside this
                    // coroutine.
                    coroutineScope.launch(Dispatchers.IO) {
                        (fragment.parentFragment as? ZStoryPageListener)
                            ?.fetchPageData(fragment.currentIndex, fragment.piggybackData?.parentStoryId!!)
                        // Views are only touched on Main. If the page at the new index is not
                        // ZStoryType1Data, the cast gives null and showStory returns without
                        // drawing.
                        withContext(Dispatchers.Main) {
                            ZStoryFragmentType1.showStory(
                                fragment,
                                (fragment.piggybackData?.stories?.let { getListItemOrNull(fragment.currentIndex, it) }?.storyPageData) as? ZStoryType1Data,
                                true
                            )
                        }
                    }
                    return
                }
            }
            // No later page: the story is recorded as watched, its stored copy is refreshed by id
            // in the background, and onTimerEnded(true) is sent without waiting for that fetch.
            fragment.markStoryWatched()
            fragment.coroutineScope.launch(Dispatchers.IO) {
                (fragment.parentFragment as? ZStoryPageListener)?.fetchStoryById(fragment.piggybackData?.parentStoryId!!)
            }
            (fragment.parentFragment as? ZStoryPageListener)?.onTimerEnded(true)
        } else if (fragment.movingBackward) {
            fragment.movingBackward = false
            if (fragment.currentIndex != -1) {
                // At index 0 there is no earlier page, so the parent gets onTimerEnded(false).
                // Unlike the forward path, the story is not marked watched.
                if ((fragment.currentIndex - 1) >= 0) {
                    fragment.currentIndex--
                    if (fragment.context == null) return
                    fragment.coroutineScope.launch(Dispatchers.IO) {
                        (fragment.parentFragment as? ZStoryPageListener)?.fetchPageData(fragment.currentIndex, fragment.piggybackData?.parentStoryId!!)
                        withContext(Dispatchers.Main) {
                            ZStoryFragmentType1.showStory(
                                fragment,
                                (fragment.piggybackData?.stories?.let { getListItemOrNull(fragment.currentIndex, it) }?.storyPageData) as? ZStoryType1Data,
                                true
                            )
                        }
                    }
                    return
                }
            }
            (fragment.parentFragment as? ZStoryPageListener)?.onTimerEnded(false)
        } else {
            // A timer that runs out with no tap acts like the forward path: it advances one page
            // or finishes the story.
            if (fragment.currentIndex != -1) {
                if ((fragment.currentIndex + 1) < (fragment.piggybackData?.stories?.size ?: 0)) {
                    fragment.currentIndex++
                    if (fragment.context == null) return
                    val coroutineScope = fragment.coroutineScope
                    coroutineScope.launch(Dispatchers.IO) {
                        (fragment.parentFragment as? ZStoryPageListener)
                            ?.fetchPageData(fragment.currentIndex, fragment.piggybackData?.parentStoryId!!)
                        withContext(Dispatchers.Main) {
                            ZStoryFragmentType1.showStory(
                                fragment,
                                (fragment.piggybackData?.stories?.let { getListItemOrNull(fragment.currentIndex, it) }?.storyPageData) as? ZStoryType1Data,
                                true
                            )
                        }
                    }
                    return
                }
            }
            fragment.markStoryWatched()
            fragment
                .coroutineScope
                .launch(Dispatchers.IO) {
                    (fragment.parentFragment as? ZStoryPageListener)?.fetchStoryById(fragment.piggybackData?.parentStoryId!!)
                }
            (fragment.parentFragment as? ZStoryPageListener)?.onTimerEnded(true)
        }
    }
}
