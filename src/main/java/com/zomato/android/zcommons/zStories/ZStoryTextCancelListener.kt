package com.zomato.android.zcommons.zStories

import android.animation.Animator

/**
 * Marks the slide-out of a type 7 story's text container as cancelled, so the end listener of
 * that slide-out does not go on to show the next container.
 */
class ZStoryTextCancelListener(private val story: ZStoryFragmentType7) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    /**
     * ZStoryTextEndListener reads this flag and resets it in its end callback.
     */
    override fun onAnimationCancel(animation: Animator) {
        story.isSlideOutCancelled = true
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
