/*
 * Reports the start and finish of the new holder's side of a change animation to
 * BounceBackItemAnimatorV2. On end it restores the view's alpha and translation, marks the change
 * finished and removes the holder from changeAnimations.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class BounceBackNewChangeListener(
    private val animator: BounceBackItemAnimatorV2,
    private val newHolder: BounceBackItemAnimatorV2.BounceBackChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        // false marks this as the new item of the change, not the old one.
        animator.dispatchChangeStarting(newHolder.newHolder, false)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        // Alpha and both translations are reset so a recycled view is not shown faded or offset.
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        animator.dispatchChangeFinished(newHolder.newHolder, false)
        animator.changeAnimations.remove(newHolder.newHolder)
        animator.dispatchFinishedWhenDone()
    }
}
