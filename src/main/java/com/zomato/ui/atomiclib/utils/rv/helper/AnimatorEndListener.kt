package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides [view] (GONE) when the animation it listens to ends, then runs [onEnd] when one is given:
 * a fade-out that ends gone, or the outgoing side of a flip.
 */
class AnimatorEndListener(
    private val view: View,
    private val onEnd: (() -> Any?)? = null
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
        onEnd?.invoke()
    }
}
