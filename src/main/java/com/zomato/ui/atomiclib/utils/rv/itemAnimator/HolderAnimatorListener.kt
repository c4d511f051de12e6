/*
 * Tracks the removal animation of one holder for BounceBackItemAnimator. On start it dispatches
 * remove-starting, and both end callbacks reset the item view, dispatch remove-finished, take the
 * holder out of pendingRemoves and then call dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import androidx.recyclerview.widget.RecyclerView

class HolderAnimatorListener(
    private val animator: BounceBackItemAnimator,
    private val holder: RecyclerView.ViewHolder
) : ZBaseItemAnimator.AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        val itemView = holder.itemView
        // A cancel only resets the view; the holder bookkeeping is left to the end callback.
        ZBaseItemAnimator.resetItemView(itemView)
    }

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        val itemView = holder.itemView
        ZBaseItemAnimator.resetItemView(itemView)
        animator.dispatchRemoveFinished(holder)
        // Removing the holder before dispatchFinishedWhenDone lets that call see it as no longer
        // pending.
        animator.pendingRemoves.remove(holder)
        animator.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchRemoveStarting(holder)
    }

    override fun onAnimationEnd(animation: Animator) {
        val itemView = holder.itemView
        ZBaseItemAnimator.resetItemView(itemView)
        animator.dispatchRemoveFinished(holder)
        animator.pendingRemoves.remove(holder)
        animator.dispatchFinishedWhenDone()
    }

}
