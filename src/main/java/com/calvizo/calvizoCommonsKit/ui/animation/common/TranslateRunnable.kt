package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.view.View

/**
 * Posted by [ViewAnimations] translateYAnimated so that the move starts after layout: animates the
 * view's translationY to the target over the given duration.
 */
class TranslateRunnable(
    val translationY: Float,
    val duration: Long,
    val view: View
) : Runnable {
    override fun run() {
        view.animate()
            .translationY(translationY)
            .setDuration(duration)
            .start()
    }
}
