/*
 * Animator listener for an AnimatingPillView that keeps the pill button's text on one line while
 * the watched animation runs.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.animation.Animator

class PillAnimationListener(private val pillView: AnimatingPillView): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        pillView.apply {
            // Once the watched animation ends, the show width and margin animators start together;
            // either one left null is skipped.
            showWidthAnimator?.start()
            showMarginAnimator?.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        pillView.pillButton?.apply {
            isSingleLine = true
        }
    }

}
