/*
 * Collapses the overlay container. It first measures the container at the size of the screen. It
 * then plays two 200 ms animations together: one shrinks the height from that measured height down
 * to 1 px, and one fades the background from its current color to a parsed default. When both have
 * finished, it sets the container to GONE. Each height frame writes into the container's own
 * layout params.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.suboverlays

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.devicedetails.DeviceDetails

class OverlayExpandRunnable(val container: OverlayContainer) : Runnable {
    override fun run() {
        val params = container.layoutParams
        // Both specs are EXACTLY and sized to the screen, and they fix the measuredHeight that
        // expandAnimator starts from.
        container.measure(
            View.MeasureSpec.makeMeasureSpec(
                container.resources.displayMetrics.widthPixels,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                DeviceDetails.getScreenHeight(container.context),
                View.MeasureSpec.EXACTLY
            )
        )
        val expandAnimator = ValueAnimator.ofInt(container.measuredHeight, 1).apply {
            duration = 200
            addUpdateListener {
                val newHeight = CalvizoUiHelpers.getAnimatedValue(it, "animation", "null cannot be cast to non-null type kotlin.Int") as Int
                container.layoutParams = params.apply {
                    height = newHeight
                }
            }
        }
        // parseColorOrDefault is passed null, so the end color is whatever default it returns for
        // a missing value.
        val endColor = ColorUtils.parseColorOrDefault(null)
        // The start color is read from the current background: a ColorDrawable's color, or the
        // first color of a GradientDrawable. Any other background falls back to 0, which is fully
        // transparent.
        val colorAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            when (val d = container.background) {
                is ColorDrawable -> {
                    d.color
                }

                is GradientDrawable -> {
                    // If colors is null or empty, this also falls back to 0.
                    d.colors?.firstOrNull() ?: 0
                }

                else -> {
                    0
                }
            },
            endColor
        ).apply {
            duration = 200
            addUpdateListener {
                container.setBackgroundColor(CalvizoUiHelpers.getAnimatedValue(it, "animator", "null cannot be cast to non-null type kotlin.Int") as Int)
            }
        }
        AnimatorSet().apply {
            playTogether(expandAnimator, colorAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    container.visibility = View.GONE
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }
}
