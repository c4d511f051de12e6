/*
 * Continues the text sequence of a ZStoryFragmentType7 after a text container has slid in. If
 * another container follows, it schedules a slide-out of the current text after that text's
 * display duration, and ZStoryTextEndListener then renders the next container. A cancelled
 * slide-in stops the chain instead.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import com.zomato.android.zcommons.zStories.data.TextContainerData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

class ZStoryTextChainListener(private val story: ZStoryFragmentType7, private val index: Int,
                              private val textContainer: TextContainerData?) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // ZStoryAnimationCancelListener sets isSlideInCancelled. Because a cancel also ends
            // the animation, the else branch clears the flag so later slide-ins are not skipped.
            if (!story.isSlideInCancelled) {
                val currentIndex: Int = index + 1
                val duration: Double? = textContainer?.duration
                val textContainers = story.storyData?.textContainers
                // With 3 containers, index 2 gives currentIndex 3, which is not less than 3, so
                // the last text stays on screen. Null containers count as size 0.
                if (currentIndex < (textContainers?.size ?: 0)) {
                    val nextTextContainer = textContainers?.getListItemOrNull(currentIndex)
                    story.textContainer?.let { layout ->
                        val slideOutAnimator = AnimatorUtil.fadeSlideOut(0.0f, story.defaultTextDurationMs / 2, layout)
                        slideOutAnimator.addListener(ZStoryTextEndListener(story, nextTextContainer, currentIndex))
                        slideOutAnimator.addListener(ZStoryTextCancelListener(story))
                        // Keep the current text on screen for its duration, or 3 seconds by default
                        slideOutAnimator.startDelay = duration?.times(1000)?.toLong() ?: 3000L
                        // For example, a duration of 2.5 gives a 2500 ms delay before fading out.
                        // toLong drops fractions of a millisecond.
                        slideOutAnimator.start()
                        // Kept on the fragment as secondaryAnimator, separate from the slide-in
                        // held in primaryAnimator.
                        story.secondaryAnimator = slideOutAnimator
                    }
                }
            } else
                story.isSlideInCancelled = false
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
}
