/*
 * Listens to one item's fade-in for BounceBackItemAnimatorV2. On start it dispatches add-starting;
 * on end it detaches itself, dispatches add-finished, drops the holder from pendingAdds and calls
 * dispatchFinishedWhenDone.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class BounceBackAddListener(
    private val itemView: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val owner: BounceBackItemAnimatorV2
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        // Restores full opacity so a cancelled fade-in does not leave the item partly transparent.
        itemView.alpha = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        viewAnimator.setListener(null)
        owner.dispatchAddFinished(holder)
        owner.pendingAdds.remove(holder)
        owner.dispatchFinishedWhenDone()
    }

    override fun onAnimationStart(animator: Animator) {
        owner.dispatchAddStarting(holder)
    }
}
