/*
 * Tracks one item's move animation for SqueezeItemAnimator. It reports the start, and on cancel
 * snaps any moved axis back to 0 translation. On end it reports the move finished, removes the
 * holder from moveAnimations, checks for overall completion and clears the transient state set
 * when the move began.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeMoveListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val fromDeltaX: Int,
    private val view: View,
    private val fromDeltaY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchMoveStarting(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        // Only the sign of each delta is ignored here; any non-zero value means that axis moved.
        // For example, toX − fromX = 40 − 100 = −60, so translationX is reset.
        if (fromDeltaX != 0) {
            view.translationX = 0f
        }
        if (fromDeltaY != 0) {
            view.translationY = 0f
        }

        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cleared before reporting because View.animate() hands back the same animator for later
        // animations on this view.
        viewAnimator.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()

        view.setHasTransientState(false)
    }
}
