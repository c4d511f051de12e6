/*
 * Feeds each frame of a ValueAnimator into the overlay container's background color, reading the
 * animated value as a packed ARGB Int.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.ValueAnimator
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers

class BackgroundColorUpdateListener(val container: OverlayContainer) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        container.setBackgroundColor(CalvizoUiHelpers.getAnimatedValue(animator, "animator", "null cannot be cast to non-null type kotlin.Int") as Int)
    }
}
