@file:JvmName("AnimateViewExtensions")

package com.calvizo.calvizoCommonsKit.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.calvizo.calvizoCommonsKit.ui.animation.AnimationType

/**
 * Entrance animation of a view over 600 ms. [AnimationType.ALPHA_EFFECT] only fades the view in,
 * after a 600 ms delay so it follows the default entrances; any other type, or null, slides the
 * view up by 35 px while it scales from 95 % and fades in.
 */
fun View.animateView(type: AnimationType? = null) {
    when (type) {
        AnimationType.ALPHA_EFFECT -> {
            alpha = 0f
            animate().apply {
                alpha(1f)
                duration = 600L
                startDelay = 600L
                interpolator = AccelerateInterpolator()
                start()
            }
        }
        else -> {
            alpha = 0f
            translationY = 35f
            scaleX = 0.95f
            scaleY = 0.95f
            animate().apply {
                translationY(0f)
                scaleX(1f)
                scaleY(1f)
                alpha(1f)
                duration = 600L
                startDelay = 0L
                interpolator = AccelerateInterpolator()
                start()
            }
        }
    }
}
