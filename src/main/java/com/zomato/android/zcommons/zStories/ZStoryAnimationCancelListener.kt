/*
 * Records on the story fragment that its text slide-in animation was cancelled rather than
 * finished.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator

class ZStoryAnimationCancelListener(private val story: ZStoryFragmentType7) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
        }

        override fun onAnimationCancel(animation: Animator?) {
            // Android calls onAnimationEnd right after onAnimationCancel, so
            // ZStoryTextChainListener reads this flag there to skip chaining, then resets it.
            story.isSlideInCancelled = true
        }

        override fun onAnimationStart(animation: Animator?) {
        }
}
