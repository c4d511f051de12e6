/*
 * On every animation frame, builds a new LinearGradient across bounds. Its colors are blended from
 * the Border's colors toward defaultColor at the animation's current fraction. The shader goes to
 * gradientCallback, and then the PillView is redrawn.
 */
package com.zomato.ui.atomiclib.utils

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border

class GradientBorderAnimatorListener(
    private val border: Border,
    private val argbEvaluator: ArgbEvaluator,
    private val pillView: PillView,
    private val defaultColor: ColorData,
    private val gradientCallback: (Shader) -> Unit,
    private val bounds: Rect
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedFraction

        // Compute interpolated colors
        val interpolatedColors = IntArray(maxOf(border.colors?.size ?: 0, 2)) { index ->
            val fromColor = pillView.context?.let {
                resolveColor(
                    it,
                    border.colors?.getOrNull(index) ?: border.colors?.firstOrNull() ?: defaultColor
                )
            }
            // Every slot ends at the same defaultColor. Only the start colors differ from slot to
            // slot.
            val toColor = pillView.context?.let { resolveColor(it, defaultColor) }
            argbEvaluator.evaluate(fraction, fromColor, toColor) as Int
        }

        // Runs from the top-left corner of bounds to the bottom-right. Null positions spread the
        // colors evenly, and CLAMP repeats the edge colors beyond the bounds.
        val shader = LinearGradient(
            bounds.left.toFloat(), bounds.top.toFloat(),
            bounds.right.toFloat(), bounds.bottom.toFloat(),
            interpolatedColors, null, Shader.TileMode.CLAMP
        )

        gradientCallback(shader)
        pillView.invalidate()
    }
}
