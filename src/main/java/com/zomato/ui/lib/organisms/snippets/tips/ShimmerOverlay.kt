package com.zomato.ui.lib.organisms.snippets.tips

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap

/**
 * Sweeps a light band across this view, drawn in the view's overlay (so it needs the view's
 * measured size: call it after layout). Clearing the overlay removes the band; the sweep stops
 * by itself once the view is hidden or detached.
 */
fun View.shimmer() {
    if (width <= 0 || height <= 0) return
    val bandWidth = (width / SHIMMER_BAND_FRACTION).coerceAtLeast(1)
    val band = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(Color.TRANSPARENT, Color.argb(SHIMMER_ALPHA, 255, 255, 255), Color.TRANSPARENT)
    )
    band.setBounds(-bandWidth, 0, 0, height)
    shimmerAnimators.remove(this)?.let { (previous, previousBand) ->
        previous.cancel()
        overlay.remove(previousBand)
    }
    overlay.add(band)
    val shimmerAnimator = ValueAnimator.ofInt(-bandWidth, width).apply {
        duration = SHIMMER_DURATION_MS
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { animator ->
            if (!isAttachedToWindow || visibility != View.VISIBLE || band.callback == null) {
                animator.cancel()
                overlay.remove(band)
                if (shimmerAnimators[this@shimmer]?.first === animator) shimmerAnimators.remove(this@shimmer)
                return@addUpdateListener
            }
            val left = animator.animatedValue as Int
            band.setBounds(left, 0, left + bandWidth, height)
            invalidate()
        }
        start()
    }
    shimmerAnimators[this] = shimmerAnimator to band
}

private val shimmerAnimators = WeakHashMap<View, Pair<ValueAnimator, GradientDrawable>>()

private const val SHIMMER_BAND_FRACTION = 3
private const val SHIMMER_ALPHA = 102
private const val SHIMMER_DURATION_MS = 1200L
