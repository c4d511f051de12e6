/*
 * Loops a slide animation on a view. Each run makes the view visible. Each end parks it invisible
 * at -slideDistance and reposts the same animator with a start delay. A cancel sets a flag so the
 * end callback that follows does not restart the loop.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

class ViewSlideAnimatorListener(
    private val view: View,
    private val slideDistance: Int,
    private val slideAnimator: ObjectAnimator,
    private val startDelay: Long
) : AnimatorListenerAdapter() {

    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        // Cleared on every start so that a cancelled earlier run does not block later loops.
        cancelled = false
        view.isVisible = true
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.isInvisible = true
        view.translationX = -1f * slideDistance
        // Animator.cancel() calls onAnimationCancel before onAnimationEnd, so the flag set there
        // stops the restart here, while the reset above still runs.
        if (cancelled) return

        // Run the animator again after the configured delay
        slideAnimator.startDelay = startDelay

        // Posting moves the restart out of this end callback and onto the view's message queue.
        view.post(AnimatorStarter(slideAnimator, 1))
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        cancelled = true
        view.isInvisible = true
        view.translationX = -1f * slideDistance
    }
}
