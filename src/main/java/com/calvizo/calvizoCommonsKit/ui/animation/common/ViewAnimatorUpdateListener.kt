/*
 * Copies each frame's animated value onto one view property picked by an integer type. Modes 0 to
 * 3 set alpha and 4 sets translationY. Modes 5 to 8 hand the animator and view to static helpers
 * on DetailedScratchCardActivityV2. Mode 9 sets width, and 10 or any other value sets the
 * background color.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.ValueAnimator
import android.view.View
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2

internal class ViewAnimatorUpdateListener(
    private val targetView: View,
    private val animationType: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        with(targetView) {
            when (animationType) {
                0 -> alpha = valueAnimator.animatedValue as Float
                1 -> alpha = valueAnimator.animatedValue as Float
                2 -> alpha = valueAnimator.animatedValue as Float
                3 -> alpha = valueAnimator.animatedValue as Float
                4 -> translationY = valueAnimator.animatedValue as Float
                5 -> DetailedScratchCardActivityV2.applyTranslationYUpdate(
                    valueAnimator,
                    this
                )

                6 -> DetailedScratchCardActivityV2.applyTranslationXUpdate(
                    valueAnimator,
                    this
                )

                7 -> DetailedScratchCardActivityV2.applyScaleUpdate(valueAnimator, this)
                8 -> DetailedScratchCardActivityV2.applyAlphaUpdate(valueAnimator, this)
                // The safe cast skips non-Float values; the Float is truncated to whole pixels,
                // and requestLayout is needed because only a field of the existing params changes.
                9 -> (valueAnimator.animatedValue as? Float)?.let {
                    layoutParams.width = it.toInt()
                    requestLayout()
                }

                10 -> {
                    // Expects an Int color value; like the other unchecked casts, it throws if the
                    // animator yields another type.
                    setBackgroundColor(valueAnimator.animatedValue as Int)
                }

                else -> {
                    setBackgroundColor(valueAnimator.animatedValue as Int)
                }
            }
        }
    }
}
