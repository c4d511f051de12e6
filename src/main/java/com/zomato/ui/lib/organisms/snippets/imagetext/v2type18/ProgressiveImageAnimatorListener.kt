/*
 * Relays each frame of a ValueAnimator into one of three animated fields of a
 * ProgressiveImageView, picked by mode (0 start value, 1 sweep angle, any other value end value),
 * and posts a redraw after every write so the view repaints from those fields.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.animation.ValueAnimator

// mode selects which animated value of the view is updated
class ProgressiveImageAnimatorListener(
    val progressiveImageView: ProgressiveImageView,
    val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                progressiveImageView.startAnimationValue = animation.animatedValue as Float
                progressiveImageView.postInvalidate()
            }
            1 -> {
                // When not reversed, the value is shifted down a full turn, so an animated 90
                // becomes a sweep of -270.
                progressiveImageView.sweepAngle = if(progressiveImageView.isReversed) animation.animatedValue as Float else (animation.animatedValue as Float)-360
                progressiveImageView.postInvalidate()
            }
            else -> {
                progressiveImageView.endAnimationValue = animation.animatedValue as Float
                progressiveImageView.postInvalidate()
            }
        }
    }
}
