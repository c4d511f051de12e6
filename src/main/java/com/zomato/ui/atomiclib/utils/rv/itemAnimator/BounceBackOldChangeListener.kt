/*
 * Handles the old holder's side of a change animation for BounceBackItemAnimatorV2, in the same
 * way the new-holder listener does for the other side. It reports start and finish with the
 * old-item flag set and restores alpha and translation when the animation ends.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class BounceBackOldChangeListener(
    private val animator: BounceBackItemAnimatorV2,
    private val oldHolder: BounceBackItemAnimatorV2.BounceBackChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // true tells the animator that this event belongs to the outgoing, old item of the change.
        animator.dispatchChangeStarting(oldHolder.oldHolder, true)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        animator.dispatchChangeFinished(oldHolder.oldHolder, true)
        // The holder is removed from changeAnimations only after the finish is reported, so the
        // finish check that follows sees it gone.
        animator.changeAnimations.remove(oldHolder.oldHolder)
        animator.dispatchFinishedWhenDone()
    }
}
