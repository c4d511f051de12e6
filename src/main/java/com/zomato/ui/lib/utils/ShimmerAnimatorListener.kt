package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.View

/**
 * Makes a repeating shine wait between its sweeps: each time [animator] repeats, it is paused for
 * its start delay and then resumed, so a sweep shows only now and then. The shine ([view]) shows
 * while it sweeps and is hidden when the animation ends or is cancelled.
 */
class ShimmerAnimatorListener(
    private val view: View,
    private val animator: Animator
) : Animator.AnimatorListener {

    private val resume = Runnable { if (animator.isPaused) animator.resume() }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animator) {
        val delay = animator.startDelay
        if (delay > 0) {
            animator.pause()
            view.removeCallbacks(resume)
            view.postDelayed(resume, delay)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        view.removeCallbacks(resume)
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        view.removeCallbacks(resume)
        view.visibility = View.GONE
    }
}
