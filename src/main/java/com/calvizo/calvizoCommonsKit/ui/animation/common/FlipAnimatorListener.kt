/*
 * Swaps a front and back view around a flip animation. In mode 0, start shows the front and hides
 * the back, and both end and cancel leave the back visible and the front hidden. Cancel also parks
 * the front at 90 degrees of Y rotation, while end resets both rotations to 0. Any other mode only
 * sets rotations on end, leaving the front at 90 and the back at 0.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FlipAnimatorListener(
    private val frontView: View,
    private val backView: View,
    private val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animator: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationCancel(animator)
                frontView.rotationY = 90f
                backView.rotationY = 0f
                frontView.visibility = View.INVISIBLE
                backView.visibility = View.VISIBLE
            }
            else -> super.onAnimationCancel(animator)
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animator)
                frontView.rotationY = 0f
                backView.rotationY = 0f
                backView.visibility = View.VISIBLE
                frontView.visibility = View.INVISIBLE
            }
            else -> {
                super.onAnimationEnd(animator)
                frontView.rotationY = 90f
                backView.rotationY = 0f
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationStart(animator)
                frontView.visibility = View.VISIBLE
                backView.visibility = View.INVISIBLE
            }
            else -> super.onAnimationStart(animator)
        }
    }
}
