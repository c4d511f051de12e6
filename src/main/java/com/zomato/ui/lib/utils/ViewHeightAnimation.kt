package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates a view's height from 0 up to targetHeight, then releases it to wrap_content so later
 * content changes can resize it.
 */
class ViewHeightAnimation(
    @JvmField val targetView: View,
    @JvmField val targetHeight: Int
) : Animation() {

    /**
     * The animation resizes the view, so report bound changes to let the parent relayout each
     * frame.
     */
    override fun willChangeBounds(): Boolean = true

    // Grows the height with the interpolated time and settles on wrap_content at the end
    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // At the last frame the height becomes wrap_content rather than targetHeight, so a stale
        // measurement does not clip content; e.g. targetHeight 200 at 0.5 gives 100 px.
        targetView.layoutParams.height = if (interpolatedTime == 1f) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            (targetHeight * interpolatedTime).toInt()
        }
        // Changing layoutParams alone does not remeasure; without requestLayout the height would
        // stay frozen.
        targetView.requestLayout()
    }
}
