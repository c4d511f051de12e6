/*
 * Applies each frame of a ValueAnimator to one V2AeroBarItemViewWrapper, with animationType
 * choosing the properties. Types 0 and 4 set translationX, 3 sets translationY, 2 sets both
 * scales, and 1 or any other value sets both scales plus alpha.
 */
package com.zomato.android.zcommons.aerobar

import android.animation.ValueAnimator

class AeroBarAnimatorUpdateListener(
    private val wrapper: V2AeroBarItemViewWrapper,
    private val animationType: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        MultiCardAeroBarView.defaultIndex
        // The safe cast gives null for a non-Float value, so that frame changes nothing instead of
        // throwing.
        val value = animation.animatedValue as? Float
        when (animationType) {
            0 -> value?.let {
                wrapper.translationX = it
            }

            1 -> value?.let {
                wrapper.scaleX = it
                wrapper.scaleY = it
                wrapper.alpha = it
            }

            2 -> value?.let {
                wrapper.scaleX = it
                wrapper.scaleY = it
            }

            3 -> value?.let {
                wrapper.translationY = it
            }

            4 -> value?.let {
                wrapper.translationX = it
            }

            else -> value?.let {
                wrapper.scaleX = it
                wrapper.scaleY = it
                wrapper.alpha = it
            }
        }
    }
}
