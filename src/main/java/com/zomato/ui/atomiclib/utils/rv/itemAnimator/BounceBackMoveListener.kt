/*
 * Reports the start and finish of one moved item's translation animation to
 * BounceBackItemAnimatorV2. On end it detaches itself, records the move as finished, drops the
 * holder from moveAnimations and lets the animator check whether every animation is done.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class BounceBackMoveListener(
    private val animator: BounceBackItemAnimatorV2,
    private val holder: RecyclerView.ViewHolder,
    private val fromDeltaX: Int,
    private val view: View,
    private val fromDeltaY: Int,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchMoveStarting(holder)
    }

    /**
     * Only an axis that really moved (non-zero delta) is reset to 0 translation, so a cancelled
     * move leaves the view at its layout position on that axis.
     */
    override fun onAnimationCancel(animation: Animator) {
        if (fromDeltaX != 0) {
            view.translationX = 0f
        }
        if (fromDeltaY != 0) {
            view.translationY = 0f
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // The listener is cleared first because a view reuses its ViewPropertyAnimator, and a
        // later animation on the same view would otherwise call this listener again.
        viewAnimator.setListener(null)
        animator.dispatchMoveFinished(holder)
        animator.moveAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
