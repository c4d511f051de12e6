/*
 * Reports that a fade-out removal for FadeItemAnimator has finished and restores the view's
 * opacity.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator

import androidx.recyclerview.widget.RecyclerView

class FadeRemoveListener(
    private val animator: FadeItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : ZBaseItemAnimator.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.dispatchRemoveFinished(holder)
        // The reset comes after the dispatch but is still needed, so a reused view shows at full
        // opacity.
        holder.itemView.alpha = 1f
    }
}
