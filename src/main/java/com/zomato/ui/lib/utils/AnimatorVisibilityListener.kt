package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View

/**
 * Shows [view] while [animator] runs over it (such as a shimmer sweeping across a card) and hides
 * it again when the animation ends or is cancelled.
 */
class AnimatorVisibilityListener(
    private val view: View,
    private val animator: Animator
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        animator.removeListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
