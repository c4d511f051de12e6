/*
 * Forwards an animation's cancel and end events to one callback and ignores start and repeat;
 * CartStripAnimationHelper uses it for the exit animation.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartStrip

import android.animation.Animator

class CallbackAnimatorListenerCopy(val callback: (Animator) -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {
        callback(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        callback(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
