/*
 * Clears ScaleRenderer's animator field once an animation ends, so the renderer stops holding a
 * finished animator. ScaleRenderer passes mode 0 from animateShow and 1 from animateHide, and both
 * modes run the same steps.
 */
package com.calvizo.calvizoCommonsKit.ui.slider.renderers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndListener(
    private val renderer: ScaleRenderer,
    private val mode: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)
                renderer.animator = null
            }
            else -> {
                super.onAnimationEnd(animation)
                renderer.animator = null
            }
        }
    }
}
