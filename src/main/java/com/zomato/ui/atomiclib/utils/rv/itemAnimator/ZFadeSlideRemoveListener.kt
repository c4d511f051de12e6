/*
 * Reports a removed item's animation to ZFadeSlideUpDecelerateItemAnimator and cleans up when it
 * ends. On end it restores full alpha, reports the removal finished, drops the holder from
 * removeAnimations and lets the animator check whether every animation has finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

import androidx.recyclerview.widget.RecyclerView

class ZFadeSlideRemoveListener(
    private val view: View,
    private val viewAnimator: ViewPropertyAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animator: ZFadeSlideUpDecelerateItemAnimator
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        animator.dispatchRemoveStarting(holder)
    }

    override fun onAnimationEnd(animation: Animator) {
        viewAnimator.setListener(null)
        // Opacity goes back to 1 so the recycled view is not reused while faded out.
        view.alpha = 1F
        animator.dispatchRemoveFinished(holder)
        animator.removeAnimations.remove(holder)
        animator.dispatchFinishedWhenDone()
    }
}
