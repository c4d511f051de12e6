/*
 * Tracks one item's grow-and-fade-in add animation for SqueezeItemAnimator. It reports the start,
 * restores scale and alpha if the animation is cancelled, and on end reports the addition
 * finished, removes the holder from addAnimations and releases the view's transient state.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeAddListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchAddStarting(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        // A cancel can stop the animation part way, so alpha and scale are forced to 1 to leave
        // the view fully visible at normal size.
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f

        // This balances the setHasTransientState(true) set before the add started, so the view can
        // be recycled again.
        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)

        animator.dispatchAddFinished(holder)
        animator.addAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()

        view.setHasTransientState(false)
    }
}
