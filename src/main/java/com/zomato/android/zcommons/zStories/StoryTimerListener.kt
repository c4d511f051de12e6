package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives story slide navigation from the end of one progress timer; storyFragment holds all
 * navigation state, and view is expected to be that slide's ProgressBar.
 */
class StoryTimerListener(
    val storyFragment: ZStoryFragmentType2,
    val view: View) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        with(storyFragment) {
        // The fragment may be detached or closing when the animator ends; navigating then would
        // touch a dead activity.
        if (activity == null || activity?.isFinishing == true) return
            // if user has paused story timer
            // dont perform any action on completion of the timer
            if (animationPaused && (!isForward && !isReversing)) {
                animationPaused = false
                return
            }

            // move to next slide
            if (isForward) {
                // reset the forward flag as timer is being completed
                isForward = false

                // if there are more slides to show in the current page
                // show next slide
                if (currentIndex != -1 && (currentIndex + 1) < (piggybackData?.stories?.size ?: 0)) {
                    // currentIndex of -1 means no valid slide, so no step is taken from it.
                    currentIndex++
                    if (context != null) {
                        // The slide change runs on the IO dispatcher, so the fragment methods
                        // called here must move to the main thread before touching views.
                        uiScope.launch(Dispatchers.IO) {
                            showNextPage()
                        }
                    }
                } else {
                    // if there are no more pages/slides to show
                    // inform the parent to land on next feed page
                    onAllStoriesFinished()
                    uiScope.launch(Dispatchers.IO) {
                        finishStories()
                    }
                    // show next feed story
                    (parentFragment as? ZStoryPageListener)?.onTimerEnded(isForward = true)
                }
            } else if (isReversing) {
                // reset the reverse flag as timer is being completed
                isReversing = false

                // show previous slide in the current story if any
                if (currentIndex != -1 && (currentIndex - 1) >= 0) {
                    // Index 0 is the first slide; stepping back from it hands control to the
                    // parent instead.
                    currentIndex--
                    if (context != null) {
                        uiScope.launch(Dispatchers.IO) {
                            showPreviousPage()
                        }
                    }
                } else {
                    // if previous slide is not present
                    // inform the parent to land on previous feed page
                    (parentFragment as? ZStoryPageListener)?.onTimerEnded(isForward = false)
                }
            } else {
                // timer completed on its own: move to the next slide if any
                if (currentIndex != -1 && (currentIndex + 1) < (piggybackData?.stories?.size ?: 0)) {
                    currentIndex++
                    if (context != null) {
                        uiScope.launch(Dispatchers.IO) {
                            // let the parent fetch the data of the new slide
                            (parentFragment as? ZStoryPageListener)?.fetchPageData(
                                currentIndex,
                                piggybackData?.parentStoryId!!
                            )

                            // The new slide's data is fetched off the main thread first; only the
                            // view switch needs the main thread.
                            withContext(Dispatchers.Main){
                                showNextPageOnMain()
                            }
                        }
                    }
                } else {
                    // move to next feed story
                    onAllStoriesFinished()
                    uiScope.launch(Dispatchers.IO) {
                        (parentFragment as? ZStoryPageListener)?.fetchStoryById(piggybackData?.parentStoryId!!)
                    }
                    (parentFragment as? ZStoryPageListener)?.onTimerEnded(isForward = true)
                }
            }

        }
    }

    /**
     * A cancel without pause or reverse fills the bar (1,000,000), marking the slide as seen;
     * otherwise it is emptied.
     */
    override fun onAnimationCancel(animator: Animator) {
        with(storyFragment) {
            if (!animationPaused && !isReversing) {
                (view as? ProgressBar)?.progress = 1_000_000
            } else {
                (view as? ProgressBar)?.progress = 0
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {}
}
