/*
 * Applies each frame of the stored animator to a view, either as a pixel height through its layout
 * params or as a Y scale.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.ValueAnimator
import android.view.View

class SizeScaleUpdateListener(
    private val view: View,
    private val animator: ValueAnimator,
    private val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Same as the primary constructor with the first two arguments swapped.
     */
    constructor(animator: ValueAnimator, view: View, mode: Int) : this(view, animator, mode)

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Modes 0 and 1 expect an Int animator and every other mode a Float one; a mismatch throws
        // ClassCastException.
        when (mode) {
            0 -> {
                val value = animator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }
            1 -> {
                val value = animator.animatedValue as Int
                val layoutParams = view.layoutParams
                layoutParams.height = value
                view.layoutParams = layoutParams
            }
            2 -> {
                val valueScale = animator.animatedValue as Float
                view.scaleY = valueScale
            }
            else -> {
                val valueScale = animator.animatedValue as Float
                view.scaleY = valueScale
            }
        }
    }
}
