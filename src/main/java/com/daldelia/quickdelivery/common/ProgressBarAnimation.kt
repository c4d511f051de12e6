package com.daldelia.quickdelivery.common

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

/**
 * Fills [progressBar] from [from] to [to], both given as fractions of the bar's max (0f empty,
 * 1f full), as the animation runs.
 */
class ProgressBarAnimation(
    private val progressBar: ProgressBar,
    private val from: Float,
    private val to: Float,
) : Animation() {

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        super.applyTransformation(interpolatedTime, t)
        val fraction = from + (to - from) * interpolatedTime
        progressBar.progress = (fraction * progressBar.max).toInt()
    }
}
