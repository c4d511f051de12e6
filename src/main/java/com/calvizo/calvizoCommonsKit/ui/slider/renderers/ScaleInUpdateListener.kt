/*
 * Per-frame update for ScaleRenderer.animateShow. It moves a view's margins and size from the
 * start rect plus the given edge offsets back to the start rect itself. It also lowers the
 * layout's progress from endProgress to 0.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.renderers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.slider.SlideLayout

class ScaleInUpdateListener(
    val params: ViewGroup.MarginLayoutParams,
    val layout: SlideLayout,
    val leftOffset: Int,
    val rightOffset: Int,
    val topOffset: Int,
    val bottomOffset: Int,
    val view: View?,
    val endProgress: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val offset   = ScaleRenderer.ZERO_OFFSET
        // Runs from 1 to 0, so each offset shrinks away; at animatedFraction 0.25 a left offset of
        // 40 adds 30 to the start left.
        val fraction = 1 - animator.animatedFraction

        params.leftMargin   = (layout.childStartRect?.left ?: 0)   + (leftOffset   * fraction).toInt()
        // Width comes from the interpolated right edge minus the new left margin, so leftMargin
        // must be set first; height follows the same pattern.
        params.width        = (layout.childStartRect?.right ?: 0)  + (rightOffset  * fraction).toInt() - params.leftMargin
        params.topMargin    = (layout.childStartRect?.top ?: 0)    + (topOffset    * fraction).toInt()
        params.height       = (layout.childStartRect?.bottom ?: 0) + (bottomOffset * fraction).toInt() - params.topMargin

        view?.setLayoutParams(params)

        layout.updateProgress(fraction * endProgress)
    }
}
