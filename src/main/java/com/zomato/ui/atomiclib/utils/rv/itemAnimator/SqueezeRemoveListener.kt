/*
 * Tracks one item's removal animation for SqueezeItemAnimator. It reports the start and releases
 * transient state on cancel. On end it restores alpha and scale, reports the removal finished,
 * removes the holder from removeAnimations, checks for overall completion and releases transient
 * state.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class SqueezeRemoveListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchRemoveStarting(holder)
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.setHasTransientState(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)

        // A removal shrinks or fades the view, so alpha and scale are set back to 1 before the
        // view can be recycled and shown again.
        view.alpha = 1f
        view.scaleX = 1f
        view.scaleY = 1f
        animator.dispatchRemoveFinished(holder)
        animator.removeAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()

        // This pairs with the transient state set when the removal started.
        view.setHasTransientState(false)
    }
}
