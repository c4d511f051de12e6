/*
 * Per-frame update for ScaleRenderer.animateHide. It widens the view until it matches the parent's
 * width, moves its top edge by topOffset, and leaves the left margin as it is. It also raises the
 * layout's progress from endProgress to 1.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.renderers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout

class ScaleOutUpdateListener(
    val params: ViewGroup.MarginLayoutParams,
    val rightGap: Int,
    val layout: SlideLayout,
    val topOffset: Int,
    val bottomOffset: Int,
    val view: View?,
    val endProgress: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val zeroOffset = ScaleRenderer.ZERO_OFFSET
        val fraction = animator.animatedFraction

        // At fraction 0 the width is the start right plus rightGap; at fraction 1, base plus
        // growth cancels down to the parent width.
        val base = (layout.childStartRect?.right ?: 0) + rightGap
        val growth = ((layout.parentDimen?.width ?: 0) - rightGap) - (layout.childStartRect?.right ?: 0)
        params.width = base + (growth * fraction).toInt()

        params.topMargin = (layout.childStartRect?.top ?: 0) + (topOffset * fraction).toInt()
        params.height = (layout.childStartRect?.bottom ?: 0) + (bottomOffset * fraction).toInt() - params.topMargin

        view?.setLayoutParams(params)
        // Linear from endProgress up to 1; for example, endProgress 0.4 at fraction 0.5 gives 0.7.
        layout.updateProgress((1.0f - endProgress) * fraction + endProgress)
    }
}
