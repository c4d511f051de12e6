/*
 * Grows a view's layout height from zero toward a fixed target, scaling it by the interpolated
 * time on each frame.
 */
package com.zomato.ui.lib.utils

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewHeightAnimation2(  // the view to resize
    private val view: View,  // the target height
    private val targetHeight: Int
) : Animation() {
    protected override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        val params: ViewGroup.LayoutParams = view.getLayoutParams()
        // For example, a target of 400 at time 0.5 gives 200. The final frame sets the exact
        // target, so float truncation cannot leave it short.
        params.height =
            if (interpolatedTime == 1f) targetHeight else (targetHeight * interpolatedTime).toInt()
        // Without requestLayout the changed height would not be measured and drawn.
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
