/*
 * Resizes a MultiCardAeroBarView's stack container on each frame of a ValueAnimator, so the
 * container's height follows the running animation.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

// Every step applies the animated value as the container's height.
class ViewHeightAnimator(val holder: MultiCardAeroBarView, val step: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Values that are not Float are skipped, and the float is truncated toward zero, so 120.9
        // gives a height of 120.
        val value = animator.animatedValue as? Float
        if (value != null) {
            holder.stackContainer?.layoutParams?.height = value.toInt()
            holder.stackContainer?.requestLayout()
        }
    }
}
