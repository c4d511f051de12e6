/*
 * Runs a repeating cycle on one view: the view becomes visible when the animator starts, and goes
 * back to invisible at translationX x when the animator ends or is canceled. After a normal end,
 * the same animator gets delay as its start delay and an AnimatorStarter for it is posted to the
 * view.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class HideViewAnimatorListener(
    val view: View,
    val x: Float,
    val animator: ObjectAnimator,
    val delay: Long,
) : AnimatorListenerAdapter() {

    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so this flag stops the restart once,
     * then clears so later runs loop again.
     */
    private var canceled = false

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        canceled = true
        view.visibility = View.INVISIBLE
        view.translationX = x
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
        view.translationX = x
        if (canceled) {
            canceled = false
            return
        }
        // Queue the next animator run after the configured delay
        animator.startDelay = delay
        view.post(AnimatorStarter(animator, 0))
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
