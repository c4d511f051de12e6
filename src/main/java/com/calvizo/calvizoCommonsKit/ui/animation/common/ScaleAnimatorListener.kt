/*
 * Listener for the grow-back animation: it makes the view opaque as the animation starts, snaps
 * scaleY to 1 on cancel and on end, and calls onAnimationEnd once per run because the end that
 * follows a cancel skips it.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ScaleAnimatorListener(
    private val view: View,
    private val onAnimationStart: () -> Unit,
    private val onAnimationEnd: () -> Unit
) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.alpha = 1f
        onAnimationStart()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.scaleY = 1f
        if (!cancelled) onAnimationEnd()
        // Cleared after each end so the same listener works if the animator is started again.
        cancelled = false
    }

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.scaleY = 1f
        cancelled = true
        onAnimationEnd()
    }
}
