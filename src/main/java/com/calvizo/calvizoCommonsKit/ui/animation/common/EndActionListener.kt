/*
 * Turns a lambda into an animator listener that runs it when the animation ends, and the end
 * callback also follows a cancel; the other callbacks do nothing.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator

class EndActionListener(
    private val action: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) { }
    override fun onAnimationEnd(animator: Animator) { action() }
    override fun onAnimationCancel(animator: Animator) { }
    override fun onAnimationRepeat(animator: Animator) { }
}
