/*
 * Applies each animated Int from a ValueAnimator as the overlay container's height, changing it
 * one frame at a time.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers

class HeightAnimatorUpdateListener(val layoutParams: ViewGroup.LayoutParams, val container: OverlayContainer, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> CalvizoUiHelpers.getAnimatedValue(animation, "animation", "null cannot be cast to non-null type kotlin.Int") as Int
            else -> CalvizoUiHelpers.getAnimatedValue(animation, "animation", "null cannot be cast to non-null type kotlin.Int") as Int
        }.run {
            // The same params object is changed in place on every frame and then reassigned,
            // because assigning layoutParams is what makes the container lay itself out again.
            container.layoutParams = layoutParams.apply {
                height = this@run
            }
        }
    }
}
