/*
 * Drives the alpha of the overlay's background layer from a ValueAnimator. Each frame's value is
 * cast to Float, and any non-Float value becomes null before floatOrZero.
 */
package com.calvizo.commonWidgetizedUiKit.ui.helpers

import android.animation.ValueAnimator
import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.calvizoCommonsKit.ui.customviews.SharedElementTransitionOverlayView

class AlphaUpdateListener(private val view: SharedElementTransitionOverlayView): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.binding.backgroundOverlay.alpha = (animator.animatedValue as? Float).floatOrZero()
    }
}
