/*
 * Copies a rebound spring's current value onto a view's X and Y scale while the spring moves. Once
 * the spring settles, it tells the owning helper's callback that the view is hidden.
 */
package com.zomato.ui.lib.utils

import android.view.View

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class SpringScaleListener(val target: View, val helper: AnimationHelper) : SimpleSpringListener() {
    override fun onSpringUpdate(spring: Spring) {
        val mappedValue = spring.currentValue.toFloat()

        // Quadratic mapping a*x^2 + b*x + c with a = 0, b = 1, c = 0
        val mappedScale = 0f * mappedValue * mappedValue + (1f * mappedValue + 0f)
        // For example, a spring value of 0.85 scales both axes to 0.85.
        target.scaleX = mappedScale
        target.scaleY = mappedScale
    }

    override fun onSpringAtRest(spring: Spring?) {
        helper.callback?.onViewHidden(target)
        super.onSpringAtRest(spring)
    }
}
