package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.TiltStyle

/**
 * Runs the press animation of a neopop [drawable]: it animates the drawable's level between 0
 * (raised) and [MAX_LEVEL] (pressed flat), which the drawable reads as its press progress.
 */
class NeopopCommonHolder(val style: TiltStyle, val drawable: Drawable) {

    /** Length of one press or release, the style's press duration unless set. */
    var duration: Long = style.pressDuration

    /** Wait before a press or release starts moving. */
    var startDelay: Long = 0L

    private var animator: ValueAnimator? = null

    /**
     * Animates the drawable from its current level to pressed ([pressed] true) or raised.
     */
    fun animatePress(pressed: Boolean) {
        animator?.cancel()
        val target = if (pressed) MAX_LEVEL else 0
        animator = ValueAnimator.ofInt(drawable.level, target).apply {
            duration = this@NeopopCommonHolder.duration
            startDelay = this@NeopopCommonHolder.startDelay
            addUpdateListener { drawable.level = it.animatedValue as Int }
            start()
        }
    }

    /** Stops a running press or release where it is. */
    fun cancel() {
        animator?.cancel()
        animator = null
    }

    companion object {
        /** Drawable level of a fully pressed face (the largest level a drawable takes). */
        const val MAX_LEVEL = 10000
    }
}
