/*
 * Renders the next text container, at its index, once the slide-out of the current one finishes,
 * unless that slide-out was cancelled.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import com.zomato.android.zcommons.zStories.data.TextContainerData

class ZStoryTextEndListener(private val story: ZStoryFragmentType7, private val textContainer: TextContainerData?,
                            private val index: Int) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
            // A cancelled animator still calls onAnimationEnd, so this check stops rendering. The
            // else branch clears the flag so the next slide-out end is handled normally.
            if (!story.isSlideOutCancelled) {
                story.renderTextContainer(textContainer, index)
            }
            else
                story.isSlideOutCancelled = false
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
}
